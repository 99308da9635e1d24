/*
 * Back button for the inner web view. It steps back in page history, or finishes the activity when
 * there is nothing to go back to.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class WebBackClickListener implements View.OnClickListener
{
	private InnerWebView view;
	
	public WebBackClickListener(InnerWebView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (view.webView.canGoBack())
		{
			view.webView.goBack();
			// After going back, the forward icon turns off only when the forward history holds at
			// most one entry and the web view cannot go forward.
			if(view.historyforward.size() <= 1 && !view.webView.canGoForward())
						view.forward.setImageResource(R.drawable.web_forward_off);
			else view.forward.setImageResource(R.drawable.web_forward_on);
		}else{
			view.context.finish();
		}
	}
}
