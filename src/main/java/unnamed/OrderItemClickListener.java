package unnamed;

import android.view.View;

/**
 * A tap on an order row opens the order's own action, when it has one.
 */
final class OrderItemClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup orderGroup;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		if (orderGroup.action != null) {
			ActionRouter.route(adapter.activity, orderGroup.action, null);
		}
	}
}
