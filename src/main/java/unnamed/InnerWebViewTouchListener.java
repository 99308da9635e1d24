/*
 * Watches touches on the inner web page. Any touch reveals the floating buttons, and each move
 * decides whether the surrounding popup window may take the gesture, so a rightward swipe at the
 * page's left edge can go to the outer container.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener
{
	private InnerWebView view;
	private ActionItem item;
	
	public InnerWebViewTouchListener(InnerWebView pageView, ActionItem actionitem)
	{
		view = pageView;
		item = actionitem;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// 模式不为1时隐藏工具栏，显示菜单和返回按钮
		if (item.mode != 1)
		{
			// This runs on every touch event, not only on touch down, unless the mode is 1.
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// x1 holds the touch-down X, and each move compares the current X with it.
			view.x1 = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// 网页在最左侧且向右滑动时允许外层切换页面
			if(v.getScrollX() == 0 && view.x1 - view.x2 < 0)
			{
				// The popup accepts touches only when the page is scrolled fully left and the
				// finger moved right. For example, x1 100 and x2 160 give -60, so the popup
				// becomes touchable.
				view.context.popupWindow.setTouchable(true);
			}else{
				view.context.popupWindow.setTouchable(false);
			}
			break;
		}
		// Returning false lets the web view handle the event itself.
		return false;
	}
}
