/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the order view passed in
 * is not used.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class NoopDismissClickListener implements DialogInterface.OnClickListener {
	public NoopDismissClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
