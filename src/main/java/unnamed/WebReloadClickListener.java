/*
 * Reload button that makes the inner web view load its current page again.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class WebReloadClickListener implements View.OnClickListener
{
	private InnerWebView view;
	
	public WebReloadClickListener(InnerWebView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		view.webView.reload();
	}
}
