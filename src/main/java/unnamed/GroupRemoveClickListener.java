/*
 * Runs a group's action through ActionRouter. For action type 402, or an action with openMode 1
 * and openType 4, it then removes the group from the list view's rows. It then installs a new
 * ListViewAdapter over those rows, so the list is redrawn without the group.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

final class GroupRemoveClickListener implements View.OnClickListener {
	private ListViewAdapter adapter;
	private ActionItem action;
	private GalleryGroup group;

	GroupRemoveClickListener(ListViewAdapter adapter, ActionItem action, GalleryGroup group) {
		this.adapter = adapter;
		this.action = action;
		this.group = group;
	}

	public final void onClick(View view) {
		ActionRouter.route(this.adapter.activity, this.action, null);
		if ((this.action.type == 402) || ((this.action.openMode == 1) && (this.action.openType == 4))) {
			CListFullView.getRows(this.adapter.listView).remove(this.group);
			CListFullView.getListView(this.adapter.listView).setAdapter(new ListViewAdapter(this.adapter.listView, this.adapter.activity, CListFullView.getConfig(this.adapter.listView), CListFullView.getRows(this.adapter.listView)));
		}
	}
}
