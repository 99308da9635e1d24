/*
 * Closes one dialog when a view is clicked; the constructor keeps only the dialog and drops the
 * order view it is given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class ConfirmDialogCloseListener implements View.OnClickListener {
	private Dialog dialog;

	public ConfirmDialogCloseListener(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
