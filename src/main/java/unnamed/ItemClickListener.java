/*
 * Click handler that sends the stored action to ActionRouter with the adapter's context and no
 * child popup arguments.
 */
package unnamed;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	ItemClickListener(ItemAdapter itemadapter, ActionItem actionitem) {
		adapter = itemadapter;
		item = actionitem;
	}

	@Override
	public final void onClick(View view) {
		ActionRouter.route(adapter.context, item, (ChildPopupArgs) null);
	}
}
