package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cqmsw.zsq.client3790805.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity paramHtmlModeActivity) {
        this.activity = paramHtmlModeActivity;
    }

    public final void run() {
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        localAlphaAnimation.setDuration(1000L);
        HtmlModeActivity.getAdvView(this.activity).startAnimation(localAlphaAnimation);
        HtmlModeActivity.getAdvView(this.activity).setVisibility(View.GONE);
    }
}
