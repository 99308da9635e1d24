/*
 * Retry button of the failed-payment dialog of OrderPayTask: closes the dialog, shows a new
 * loading dialog, and runs a new OrderPayTask with the order ids read back from the
 * WeShopPayActivity and the old task's pay type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.WeShopPayActivity;

/**
 * Retries a payment that did not go through, by the same pay type.
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private final OrderPayTask task;

	PayRetryListener(OrderPayTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		WeShopPayActivity.setProgressDialog(task.activity, ProgressDialog.show(task.activity, "",
				task.activity.getString(R.string.order_loading_txt)));
		new OrderPayTask(task.activity, WeShopPayActivity.getOrderIds(task.activity), WeShopPayActivity.getOrderId(task.activity),
				task.activity, task.payType).execute();
	}
}
