package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Gives up a payment that did not go through: the pay screen closes, the order stays unpaid.
 */
final class PayCancelListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	PayCancelListener(OrderPayTask task) {
		activity = task.activity;
	}

	PayCancelListener(PayRequestTask task) {
		activity = task.activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
