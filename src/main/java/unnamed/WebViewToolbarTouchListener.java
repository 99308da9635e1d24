/*
 * Lets the touched view be dragged vertically together with the goback button, and turns a tap on
 * it into a switch from the floating buttons to the full toolbar. It shares last Y, canscroll and
 * change with the other InnerWebView touch listeners. A move counts only beyond 5 pixels, and each
 * applied move sets change so that the release is not treated as a tap.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class WebViewToolbarTouchListener implements View.OnTouchListener
{
	private InnerWebView view;
	private ActionItem item;
	
	public WebViewToolbarTouchListener(InnerWebView pageView, ActionItem actionItem)
	{
		view = pageView;
		item = actionItem;
	}
	
	@Override
	public final boolean onTouch(View inner, MotionEvent event)
	{
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			{
				view.webviewtool_y = (int) event.getRawY();
				view.canscroll = true;
				view.change = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			{
				final int posY = (int) event.getRawY();
				final int offset = posY - view.webviewtool_y;
				// left and right come from goback, while leftB and rightB come from the touched
				// view. Each view therefore keeps its horizontal position, and both share the new
				// vertical bounds.
				int left = view.goback.getLeft();
				int leftB = inner.getLeft();
				int top = inner.getTop() + offset;
				int right = view.goback.getRight();
				int rightB = inner.getRight();
				int bottom = inner.getBottom() + offset;
				// 移动超过5像素才拖动
				if (view.canscroll && (Math.abs(top - inner.getTop()) > 5 || Math.abs(bottom - inner.getBottom()) > 5))
				{
					// Clamp example: a view 120 px tall, with screenHeight 900, dragged to top -15
					// ends at top 0 and bottom 120.
					if (top < 0)
					{
						bottom = inner.getHeight() + 0;
						top = 0;
					}
					if (bottom > view.screenHeight)
					{
						bottom = view.screenHeight;
						top = view.screenHeight - inner.getHeight();
					}
					inner.layout(leftB, top, rightB, bottom);
					view.goback.layout(left, top, right, bottom);
					view.webviewtool_y = (int) event.getRawY();
					view.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			{
				// 判断是否处理成点击事件
				if (!view.change && item.mode != 1)
				{
					// In mode 1 a tap changes nothing. Otherwise the floating buttons hide and the
					// toolbar shows.
					view.goback.setVisibility(View.GONE);
					view.menu.setVisibility(View.GONE);
					view.toolbar.setVisibility(View.VISIBLE);
				}
				// Clearing canscroll keeps later moves from dragging until the next touch down.
				view.canscroll = false;
			}
			break;
		}
		return false;
	}
}
