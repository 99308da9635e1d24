/*
 * Opens the action of a clicked AlbumGroup. Groups without actions are ignored. The first action
 * marked selected is chosen, falling back to the first action. A group with several actions is
 * routed with ChildPopupArgs holding the group; a single action is routed alone.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;

	public ResultItemClickListener(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		AlbumGroup albumGroup = null;

		// A null or empty action list returns here, so get(0) below never runs on an empty list.
		if (((albumGroup = (AlbumGroup) items.get(position)).items == null) || (albumGroup.items.size() <= 0))
			return;

		AlbumGroup group = (AlbumGroup) items.get(position);

		// Prefer the action marked as default, else the first one
		ActionItem action = (ActionItem) group.items.get(0);
		for (int i = 0; i < group.items.size(); i++) {
			if (((ActionItem) group.items.get(i)).selected) {
				action = (ActionItem) group.items.get(i);
				break;
			}
		}

		// With three actions where the second is selected, the second is routed, with popup args
		// carrying the group.
		if (group.items.size() > 1) {
			ChildPopupArgs childPopupArgs = new ChildPopupArgs(true, null, group);
			ActionRouter.route(ModulePageLayout.getActivity(layout), action, childPopupArgs);
		} else if (group.items.size() == 1 && action != null) {
			ActionRouter.route(ModulePageLayout.getActivity(layout), action, null);
		}
	}
}
