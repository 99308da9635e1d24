/*
 * Refresh callback that sets the host's header title back to the web view's stored OrgTitle.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.InnerWebView;

/** 网页标题更新回调 */
public final class TitleUpdateCallback implements ActionCallback
{
	private InnerWebView view;
	
	public TitleUpdateCallback(InnerWebView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onRefresh()
	{
		view.context.setHeaderTitle(view.OrgTitle, null);
	}
}
