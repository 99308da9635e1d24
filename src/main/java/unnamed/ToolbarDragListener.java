/*
 * Lets the user drag a handle view vertically in HtmlModeActivity, with the toolbar following it,
 * or tap the handle to collapse the controls. A press records the raw Y and starts dragging with
 * the moved flag cleared. Each move shifts the handle and the toolbar by the change in Y, clamped
 * between the top edge and the activity's maximum bottom. A release without any accepted move
 * collapses the controls. The state lives in activity fields shared across events, so a press must
 * come before any move or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

final class ToolbarDragListener implements View.OnTouchListener {
    private WebViewInitTask host;

    ToolbarDragListener(WebViewInitTask task) {
        this.host = task;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is measured against the screen, so it stays stable while the view itself
                // moves.
                HtmlModeActivity.setLastTouchY(this.host.loader.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(this.host.loader.activity, false);
                HtmlModeActivity.setDragging(this.host.loader.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) event.getRawY()
                        - HtmlModeActivity.getLastTouchY(this.host.loader.activity);
                int toolbarLeft = HtmlModeActivity.getToolbarView(this.host.loader.activity).getLeft();
                int left = view.getLeft();
                // Both edges shift by dy, so the view keeps its height. For example, with top 200
                // and bottom 260, a finger moving from 500 to 520 gives dy 20 and new edges of 220
                // and 280.
                int top = dy + view.getTop();
                int toolbarRight = HtmlModeActivity.getToolbarView(this.host.loader.activity).getRight();
                int right = view.getRight();
                int bottom = dy + view.getBottom();
                // Move only while dragging and once the offset exceeds 5 pixels
                if ((!HtmlModeActivity.isDragging(this.host.loader.activity))
                        || ((Math.abs(top - view.getTop()) <= 5) &&
                        (Math.abs(bottom - view.getBottom()) <= 5)))
                    break;
                // When clamped to the top, the view keeps its full height: top becomes 0 and
                // bottom becomes the height.
                if (top < 0) {
                    top = 0;
                    bottom = view.getHeight();
                }
                // With a maximum bottom of 800 and a height of 60, a proposed bottom of 830
                // becomes 800 with the top at 740.
                if (bottom > HtmlModeActivity.getMaxBottom(this.host.loader.activity)) {
                    bottom = HtmlModeActivity.getMaxBottom(this.host.loader.activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                // The toolbar keeps its own left and right edges but takes the handle's new top
                // and bottom, so the two move together.
                HtmlModeActivity.getToolbarView(this.host.loader.activity).layout(toolbarLeft, top, toolbarRight, bottom);
                HtmlModeActivity.setMoved(this.host.loader.activity, true);
                // The last Y is updated only after an accepted move. Small jitters therefore add
                // up against the older Y until they exceed the threshold.
                HtmlModeActivity.setLastTouchY(this.host.loader.activity, (int) event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                // A press and release with no accepted move counts as a tap and collapses the
                // controls unless they are already collapsed.
                if ((!HtmlModeActivity.isMoved(this.host.loader.activity))) {
                    if (HtmlModeActivity.getCollapsedView(this.host.loader.activity).getVisibility() != View.VISIBLE) {
                        HtmlModeActivity.getCollapsedView(this.host.loader.activity).setVisibility(View.VISIBLE);
                        HtmlModeActivity.getToolbarView(this.host.loader.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getBottomBar(this.host.loader.activity).setVisibility(View.GONE);
                    }
                }
                HtmlModeActivity.setDragging(this.host.loader.activity, false);
                break;
        }
        // Returning false leaves each event to the view's own handling as well.
        return false;
    }
}
