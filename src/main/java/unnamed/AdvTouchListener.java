/*
 * Closes the ad on any touch and returns true, so the event is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

final class AdvTouchListener implements android.view.View.OnTouchListener {
    private AdvPopupLoader loader;

    AdvTouchListener(AdvPopupLoader popupLoader)
    {
    	loader = popupLoader;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Removing the pending hide task keeps it from running later on the already hidden view.
        loader.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdvTask(loader.activity));
        HtmlModeActivity.getAdvView(loader.activity).setVisibility(View.GONE);
        return true;
    }
}
