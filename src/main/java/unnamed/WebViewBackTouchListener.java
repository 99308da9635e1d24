/*
 * Lets the touched view be dragged vertically together with the menu, and treats a touch that
 * never dragged as a web back step. A touch down records the raw Y and arms dragging. A move of
 * more than 5 pixels shifts both views, clamped to the screen, and marks a drag. On release, an
 * undragged touch goes back in the web view or finishes the activity. The state lives on the
 * shared InnerWebView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class WebViewBackTouchListener implements View.OnTouchListener
{
	private InnerWebView view;
	
	public WebViewBackTouchListener(InnerWebView pageView)
	{
		view = pageView;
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
				// webviewtool_y is reset after each applied move, so offset is relative to the
				// last position. For example, Y 300 then 294 gives -6, which passes the 5-pixel
				// check.
				final int offset = posY - view.webviewtool_y;
				int left = inner.getLeft();
				int leftB = view.menu.getLeft();
				int top = inner.getTop() + offset;
				int right = inner.getRight();
				int rightB = view.menu.getRight();
				int bottom = inner.getBottom() + offset;
				// 移动超过5像素才拖动
				if (view.canscroll && (Math.abs(top - inner.getTop()) > 5 || Math.abs(bottom - inner.getBottom()) > 5))
				{
					// Clamping keeps the height unchanged. A top below 0 gives top 0, and a bottom
					// past screenHeight makes that the bottom edge.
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
					inner.layout(left, top, right, bottom);
					view.menu.layout(leftB, top, rightB, bottom);
					view.webviewtool_y = (int) event.getRawY();
					view.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			{
				if (!view.change)
				{
					if (view.webView.canGoBack())
					{
						view.webView.goBack();
						// After going back, the forward icon turns off only when the forward
						// history holds at most one entry and the web view cannot go forward.
						if(view.historyforward.size() <= 1 && !view.webView.canGoForward())
							view.forward.setImageResource(R.drawable.web_forward_off);
						else view.forward.setImageResource(R.drawable.web_forward_on);
					}else{
						view.context.finish();
					}
				}
				view.canscroll = false;
			}
			break;
		}
		// Returning false leaves the event unconsumed for the view itself.
		return false;
	}
}
