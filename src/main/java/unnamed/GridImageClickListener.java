/*
 * On a tap, routes one of the group's actions through ActionRouter with the adapter's activity. A
 * group with no actions does nothing.
 */
package unnamed;

import android.view.View;

/** Opens a grid image's action: the first one marked selected, else its first. */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private GalleryGroup group;

	GridImageClickListener(GridImageAdapter adapter, GalleryGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View view) {
		if (group.actions.size() == 0) {
			return;
		}
		// The first action is the fallback, and the loop swaps in the earliest one marked
		// selected. For example, actions [A, B(selected), C(selected)] route B.
		ActionItem action = (ActionItem) group.actions.get(0);
		for (int i = 0; i < group.actions.size(); i++) {
			if (((ActionItem) group.actions.get(i)).selected) {
				action = (ActionItem) group.actions.get(i);
				break;
			}
		}
		ActionRouter.route(adapter.activity, action, null);
	}
}
