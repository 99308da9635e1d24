/*
 * Handles taps on main item rows in template 26. Type 260 is routed only when
 * DisplayUtil.checkAvailable passes, with mode "1" when the config hides the account and "0"
 * otherwise; every other type, including 250, goes to ActionRouter.route with no popup arguments.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.main;

final class ItemActionClickListener implements View.OnClickListener {

	private ItemAdapter adapter;
	private ActionItem item;

	ItemActionClickListener(ItemAdapter itemadapter,
			ActionItem actionitem) {
		adapter = itemadapter;
		item = actionitem;
	}

	@Override
	public final void onClick(View view) {
		if ((item.type != 250) && (item.type != 260)) {
			ActionRouter.route(adapter.context, item, (ChildPopupArgs) null);
		} else if (item.type == 260) {
			if (DisplayUtil.checkAvailable(adapter.context)) {
				if (main.getConfig(adapter.activity).hideAccount)
					ActionRouter.routeWithMode(adapter.activity, item,
							"1", null, null);
				else
					ActionRouter.routeWithMode(adapter.activity, item,
							"0", null, null);
			}
		} else {
			ActionRouter.route(adapter.context, item, (ChildPopupArgs) null);
		}
	}
}
