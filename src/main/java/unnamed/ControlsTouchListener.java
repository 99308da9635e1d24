/*
 * Touch handler for a view set up by WebViewInitTask in HtmlModeActivity. In full-screen mode, a
 * touch while the collapsed view is showing brings back the toolbar and bottom bar and hides the
 * collapsed view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

final class ControlsTouchListener implements View.OnTouchListener {
    private WebViewInitTask host;

    ControlsTouchListener(WebViewInitTask task) {
        this.host = task;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if ((this.host.loader.activity.pageConfig.fullScreen)
                && (HtmlModeActivity.getCollapsedView(this.host.loader.activity).getVisibility() == View.VISIBLE)) {
            HtmlModeActivity.getCollapsedView(this.host.loader.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbarView(this.host.loader.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getBottomBar(this.host.loader.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // On press or release the touched view takes focus if it lacks it.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
