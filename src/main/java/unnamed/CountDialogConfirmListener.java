/*
 * Handles the count dialog's confirm button by closing the dialog and, when needed, starting a
 * background price fetch for the picked count.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class CountDialogConfirmListener implements View.OnClickListener {
	final CountPickerClickListener owner;

	CountDialogConfirmListener(CountPickerClickListener countPickerClickListener) {
		owner = countPickerClickListener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(owner.view).dismiss();
		// The fetch runs only when the count changed and a positive receiver id is set, so with
		// receiver id 0 the dialog just closes and the item count stays uncommitted.
		if ((WeShopOrderSubmitView.isCountChanged(owner.view)) && (WeShopOrderSubmitView.getReceiverId(owner.view) != 0L) && (WeShopOrderSubmitView.getReceiverId(owner.view) > 0L))
			new Thread(new PriceFetchTask(this)).start();
	}
}
