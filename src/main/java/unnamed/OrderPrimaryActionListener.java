package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

/**
 * The primary button of an order row: runs the order's first action.
 */
final class OrderPrimaryActionListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup orderGroup;

	OrderPrimaryActionListener(OrderListAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(adapter.activity, (ActionItem) orderGroup.actions.get(0),
				WeShopMyOrderView.getActionCallback(adapter.orderView), null, null);
	}
}
