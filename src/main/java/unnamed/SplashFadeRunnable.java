/*
 * Hides the ad layout with a one-second fade from full to zero opacity. It then releases the ad
 * close latch, so the splash thread waiting on it can go on to open the start URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cqmsw.zsq.client3790805.PhoneGap;

public final class SplashFadeRunnable implements Runnable {
    private PhoneGap activity;

    public SplashFadeRunnable(PhoneGap activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000L);
        this.activity.adLayout.startAnimation(animation);
        this.activity.adLayout.setVisibility(View.GONE);
        PhoneGap.getAdCloseLatch().countDown();
    }
}
