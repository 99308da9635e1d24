/*
 * Dialog button handler for the logistics view that only dismisses the dialog it was clicked in;
 * the view argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopLogisticView;

public final class LogisticDialogDismissListener implements DialogInterface.OnClickListener {

	public LogisticDialogDismissListener(
			WeShopLogisticView WeShopLogisticView) {
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
