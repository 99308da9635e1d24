/*
 * Click handler that asks the shared ContentShowView to refresh. It holds no state beyond that
 * view.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ContentRefreshClickListener implements View.OnClickListener
{
	private ContentShowView view;
	
	public ContentRefreshClickListener(ContentShowView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		view.refresh();
	}
}
