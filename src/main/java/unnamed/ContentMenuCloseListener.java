/*
 * Menu item handler that closes the options menu of the activity hosting the content view.
 */
package unnamed;

import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ContentMenuCloseListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	
	public ContentMenuCloseListener(ContentShowView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		view.context.closeOptionsMenu();
		// Returning false leaves the click unconsumed, so normal menu item handling still runs.
		return false;	
	}
}
