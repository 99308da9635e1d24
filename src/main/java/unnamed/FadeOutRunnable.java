/*
 * Hides the HtmlModeActivity advert view by starting a fade-out animation on it and then setting
 * it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cqmsw.zsq.client3790805.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // The alpha goes from 1.0 (opaque) to 0.0 (transparent) over 1000 ms.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        HtmlModeActivity.getAdvView(this.activity).startAnimation(animation);
        HtmlModeActivity.getAdvView(this.activity).setVisibility(View.GONE);
    }
}
