/*
 * Closes the splash ad on any touch. It cancels the pending timed hide, hides the ad layout,
 * releases the close latch and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.PhoneGap;

final class SplashTouchListener implements View.OnTouchListener {
    private SplashShowRunnable owner;

    SplashTouchListener(SplashShowRunnable owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.owner.activity.uiHandler.removeCallbacks(PhoneGap.getHideAdTask(this.owner.owner.activity));
        this.owner.owner.activity.adLayout.setVisibility(View.GONE);
        PhoneGap.getAdCloseLatch().countDown();
        return true;
    }
}
