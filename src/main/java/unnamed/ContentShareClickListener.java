/*
 * Click handler that opens a share screen. It passes the action item and the page title as intent
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener
{
	private ContentShowView view;
	private ActionItem item;
	private ItemInfo info;
	
	public ContentShareClickListener(ContentShowView pageView, ActionItem actionItem, ItemInfo itemInfo)
	{
		view = pageView;
		item = actionItem;
		info = itemInfo;
	}
	
	@Override
	public final void onClick(View v)
	{
		// The target activity is named by a string, so renaming or moving it fails only at run
		// time rather than at compile time.
		Intent share = new Intent().setClassName(view.context, "cqmsw.zsq.client3790805.ShareActivity");
		share.putExtra("ActionItem", item);
		share.putExtra("Title", info.title);
		view.context.startActivity(share);
	}
}
