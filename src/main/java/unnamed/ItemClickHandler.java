package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.main;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {

	private main activity;

	public ItemClickHandler(main host) {
		activity = host;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		
		// Clicks from the menu grid and positions past the group list are ignored. Multi-item
		// groups route their first item with a child popup, single-item groups route directly, and
		// empty groups do nothing.
		if (parent != main.getMenuGrid(activity)
				&& main.getConfig(activity).groups.size() > position)
			if (((MenuGroup) main.getConfig(activity).groups.get(position)).items.size() > 1) {
				ChildPopupArgs args = new ChildPopupArgs(true,
						(MenuGroup) main.getConfig(activity).groups.get(position),
						null);
				ActionRouter.route(activity,
						(ActionItem) (((MenuGroup) main.getConfig(activity).groups.get(position)).items
								.get(0)),
						args);
			} else if (((MenuGroup) main.getConfig(activity).groups.get(position)).items
					.size() == 1)
				ActionRouter.route(activity,
						(ActionItem) (((MenuGroup) main.getConfig(activity).groups.get(position)).items
								.get(0)),
						null);
	}

}
