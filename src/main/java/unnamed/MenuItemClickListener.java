/*
 * Closes the adapter's menu bar, then routes the item bound at construction from the adapter's
 * activity with no extra arguments.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {

	private MenuAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuAdapter menuadapter, ActionItem actionitem) {
		adapter = menuadapter;
		item = actionitem;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.close();
		ActionRouter.route(adapter.activity, item, null);
	}
}
