/*
 * Handles a tap on an adapter row by running the action of the album group at that position in
 * groups. It prefers the first selected action item over the first item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList groups;
	public ModulePageItemClickListener(ModulePageLayout layout, ArrayList groups) {
		this.layout = layout;
		this.groups = groups;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(((AlbumGroup) groups.get(position)).items != null && ((AlbumGroup) groups.get(position)).items.size() > 0) {
			AlbumGroup group = (AlbumGroup) groups.get(position);
			ActionItem action = (ActionItem) group.items.get(0);
			for(int i = 0; i < group.items.size(); i++)
				if(((ActionItem) group.items.get(i)).selected) {
					action = (ActionItem) group.items.get(i);
					break;
				}
			// More than one item routes with popup arguments carrying the group, and exactly one
			// routes with none. A group whose items are null or empty is ignored.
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
