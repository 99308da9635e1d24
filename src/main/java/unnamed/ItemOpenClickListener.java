package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * Class for responding to a click that opens an item's action.
 */
public final class ItemOpenClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private AlbumGroup item;

	/**
	 * Simple constructor to save the the link to the ModulePageLayout
	 * instance.
	 */
	public ItemOpenClickListener(ModulePageLayout layout, AlbumGroup item) {
		this.layout = layout;
		this.item = item;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		// Null or empty actions ignore the click.
		if (item.items == null || item.items.size() <= 0)
			return;

		// Prefers the first action marked default, else the first one.
		ActionItem action = (ActionItem) item.items.get(0);
		for (int i = 0; i < item.items.size(); i++) {
			if (((ActionItem) item.items.get(i)).selected) {
				action = (ActionItem) item.items.get(i);
				break;
			}
		}

		// With several actions, the chosen one opens with popup args that carry this item. A
		// single action opens directly.
		if (item.items.size() > 1) {
			ChildPopupArgs childPopupArgs = new ChildPopupArgs(true, null, item);
			ActionRouter.route(ModulePageLayout.getActivity(layout), action, childPopupArgs);
		} else if (item.items.size() == 1 && action != null) {
			ActionRouter.route(ModulePageLayout.getActivity(layout), action, null);
		}
	}
}
