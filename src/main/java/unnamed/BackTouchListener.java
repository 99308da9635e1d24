/*
 * Drags a floating button vertically and moves the bottom bar to the same top and bottom; the last
 * touch Y, moved flag and dragging flag live in the HtmlModeActivity reached through the host's
 * loader.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

/**
 * Drags the floating refresh button and the other floating button up and down together; a drag
 * is not also taken as a click.
 */
final class BackTouchListener implements View.OnTouchListener {
	private WebViewInitTask host;

	BackTouchListener(WebViewInitTask host) {
		this.host = host;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		HtmlModeActivity a = host.loader.activity;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastTouchY(a, (int) event.getRawY());
				HtmlModeActivity.setMoved(a, false);
				HtmlModeActivity.setDragging(a, true);
				break;
			case MotionEvent.ACTION_MOVE:
				int offset = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(a);
				// Moves of 5 px or less are ignored, so a tap with slight jitter still counts as a
				// click.
				if (!HtmlModeActivity.isDragging(a) || Math.abs(offset) <= 5) {
					break;
				}
				// Clamps to the screen: for top 10 and offset -30, top becomes 0; bottom is capped
				// at getMaxBottom and top is recomputed from it, so the height never changes.
				int top = Math.max(0, v.getTop() + offset);
				int bottom = Math.min(HtmlModeActivity.getMaxBottom(a), top + v.getHeight());
				top = bottom - v.getHeight();
				View other = HtmlModeActivity.getBottomBar(a);
				v.layout(v.getLeft(), top, v.getRight(), bottom);
				other.layout(other.getLeft(), top, other.getRight(), bottom);
				HtmlModeActivity.setLastTouchY(a, (int) event.getRawY());
				HtmlModeActivity.setMoved(a, true);
				break;
			case MotionEvent.ACTION_UP:
				HtmlModeActivity.setDragging(a, false);
				// Returning true after a drag consumes the up event, so no click fires.
				return HtmlModeActivity.isMoved(a);
		}
		return false;
	}
}
