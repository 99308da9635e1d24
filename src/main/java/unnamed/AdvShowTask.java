/*
 * Runs on the activity's handler and applies the configured background colour to the ad view. It
 * makes the view visible and schedules the activity's hide task after showDuration milliseconds.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

final class AdvShowTask implements Runnable {
    private AdvPopupLoader loader;

    AdvShowTask(AdvPopupLoader popupLoader)
    {
    	loader = popupLoader;
    }

    public final void run()
    {
        HtmlModeActivity.getAdvView(loader.activity).setBackgroundColor(loader.activity.advConfig.backgroundColor);
        HtmlModeActivity.getAdvView(loader.activity).setVisibility(View.VISIBLE);
        loader.activity.handler.postDelayed(HtmlModeActivity.getHideAdvTask(loader.activity), loader.activity.advConfig.showDuration);
    }
}
