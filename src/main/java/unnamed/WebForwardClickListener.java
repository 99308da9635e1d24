/*
 * Forward button that advances the inner web view by one page. It does nothing when there is no
 * forward history.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class WebForwardClickListener implements View.OnClickListener
{
	private InnerWebView view;
	
	public WebForwardClickListener(InnerWebView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (view.webView.canGoForward())
			view.webView.goForward();
	}
}
