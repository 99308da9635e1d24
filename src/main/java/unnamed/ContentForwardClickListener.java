/*
 * Click handler that tells the shared ContentShowView to move forward. It keeps only that view
 * reference.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ContentForwardClickListener implements View.OnClickListener
{
	private ContentShowView view;
	
	public ContentForwardClickListener(ContentShowView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		view.forward();
	}
}
