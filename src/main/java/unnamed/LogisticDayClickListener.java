/*
 * Click handler for one logistics tab. It clears the selected flag on every item in the shared
 * list, marks its own item, redraws the tabs and then loads that item's tracking data on a new
 * thread through LogisticLoadTask.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopLogisticView;

import java.util.List;

public final class LogisticDayClickListener implements View.OnClickListener {

	public LogisticDayClickListener(WeShopLogisticView weshoplogisticview,
			List list, ActionItem actionitem) {

		view = weshoplogisticview;
		items = list;
		query = actionitem;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < items.size(); i++)
			((ActionItem) items.get(i)).selected = false;

		query.selected = true;
		view.updateTabs(items, WeShopLogisticView.getTabLayout(view));
		new Thread(new LogisticLoadTask(this)).start();
	}

	final WeShopLogisticView view;
	final ActionItem query;
	private List items;

}
