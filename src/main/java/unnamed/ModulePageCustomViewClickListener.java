/*
 * Runs an album group's action when its custom view is clicked. The action is the first selected
 * item, or the first item if none is selected.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

public final class ModulePageCustomViewClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private AlbumGroup group;
	public ModulePageCustomViewClickListener(ModulePageLayout layout, AlbumGroup group) {
		this.layout = layout;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		if(group.items != null && group.items.size() > 0) {
			ActionItem action = (ActionItem) group.items.get(0);
			for(int i = 0; i < group.items.size(); i++)
				if(((ActionItem) group.items.get(i)).selected) {
					action = (ActionItem) group.items.get(i);
					break;
				}
			// With several items, the route gets popup arguments carrying the whole group. A
			// single item routes with no arguments, and a null or empty list does nothing.
			if(group.items.size() > 1) {
				ChildPopupArgs args = new ChildPopupArgs(true, null, group);

				ActionRouter.route(ModulePageLayout.getActivity(layout), action, args);
			} else if(group.items.size() == 1) {
				if(action != null){
					ActionRouter.route(ModulePageLayout.getActivity(layout), action, null);
				}
			}
		}
	}
}
