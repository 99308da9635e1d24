package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cqmsw.zsq.client3790805.R;

/**
 * The secondary button of an order row: asks to confirm the order's second action first.
 */
final class OrderActionClickListener implements View.OnClickListener {
	OrderListAdapter adapter;
	OrderGroup orderGroup;

	OrderActionClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity)
				.setTitle(((ActionItem) orderGroup.actions.get(1)).title)
				.setMessage(R.string.order_action_confirm)
				.setPositiveButton(R.string.ok_string, new ActionDialogClickListener(this))
				.setNegativeButton(R.string.cancel_string, null).show();
	}
}
