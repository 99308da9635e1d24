/*
 * Dialog button handler for the order cart that only dismisses the dialog it belongs to; the cart
 * view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

	public DialogDismissClickListener(WeShopOrderCartView WeShopOrderCartView) {
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
