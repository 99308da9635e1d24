/*
 * Retry button of a failed channel payment: closes the dialog, puts a fresh loading dialog on the
 * PaylistActivity and runs a new PayRequestTask with the activity's action item and the same pay
 * type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.R;

/**
 * Tries the channel's payment again.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener {
	private final PayRequestTask task;

	PayConfirmListener(PayRequestTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PaylistActivity.setProgressDialog(task.activity, ProgressDialog.show(task.activity, "",
				task.activity.getString(R.string.alert_loading)));
		new PayRequestTask(task.activity, task.activity.actionItem, task.activity, task.payType).execute(new Void[0]);
	}
}
