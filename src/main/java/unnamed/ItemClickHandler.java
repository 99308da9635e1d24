package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.main;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {

	private main activity;

	public ItemClickHandler(main main1) {
		activity = main1;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView,
			int i, long l) {
		
		// Clicks from the menu grid and positions past the group list are ignored. Multi-item
		// groups route their first item with a child popup, single-item groups route directly, and
		// empty groups do nothing.
		if (paramAdapterView != main.getMenuGrid(activity)
				&& main.getConfig(activity).groups.size() > i)
			if (((MenuGroup) main.getConfig(activity).groups.get(i)).items.size() > 1) {
				ChildPopupArgs ChildPopupArgs = new ChildPopupArgs(true,
						(MenuGroup) main.getConfig(activity).groups.get(i),
						null);
				ActionRouter.route(activity,
						(ActionItem) (((MenuGroup) main.getConfig(activity).groups.get(i)).items
								.get(0)),
						ChildPopupArgs);
			} else if (((MenuGroup) main.getConfig(activity).groups.get(i)).items
					.size() == 1)
				ActionRouter.route(activity,
						(ActionItem) (((MenuGroup) main.getConfig(activity).groups.get(i)).items
								.get(0)),
						null);
	}

}
