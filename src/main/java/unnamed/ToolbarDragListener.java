package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

final class ToolbarDragListener implements View.OnTouchListener {
    private WebViewInitTask host;

    ToolbarDragListener(WebViewInitTask task) {
        this.host = task;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(this.host.loader.activity, (int) paramMotionEvent.getRawY());
                HtmlModeActivity.setMoved(this.host.loader.activity, false);
                HtmlModeActivity.setDragging(this.host.loader.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                int i = (int) paramMotionEvent.getRawY()
                        - HtmlModeActivity.getLastTouchY(this.host.loader.activity);
                int j = HtmlModeActivity.getToolbarView(this.host.loader.activity).getLeft();
                int k = paramView.getLeft();
                int l = i + paramView.getTop();
                int i1 = HtmlModeActivity.getToolbarView(this.host.loader.activity).getRight();
                int i2 = paramView.getRight();
                int i3 = i + paramView.getBottom();
                // Move only while dragging and once the offset exceeds 5 pixels
                if ((!HtmlModeActivity.isDragging(this.host.loader.activity))
                        || ((Math.abs(l - paramView.getTop()) <= 5) &&
                        (Math.abs(i3 - paramView.getBottom()) <= 5)))
                    break;
                boolean bool = l < 0;
                if (bool) {
                    l = 0;
                    i3 = 0 + paramView.getHeight();
                }
                if (i3 > HtmlModeActivity.getMaxBottom(this.host.loader.activity)) {
                    i3 = HtmlModeActivity.getMaxBottom(this.host.loader.activity);
                    l = i3 - paramView.getHeight();
                }
                paramView.layout(k, l, i2, i3);
                HtmlModeActivity.getToolbarView(this.host.loader.activity).layout(j, l, i1, i3);
                HtmlModeActivity.setMoved(this.host.loader.activity, true);
                HtmlModeActivity.setLastTouchY(this.host.loader.activity, (int) paramMotionEvent.getRawY());
                break;
            case MotionEvent.ACTION_UP:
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
        return false;
    }
}
