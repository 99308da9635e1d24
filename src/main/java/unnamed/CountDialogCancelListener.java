/*
 * Handles the count dialog's cancel button by closing the shared dialog, leaving the picked count
 * and changed flag as they are so nothing is committed.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class CountDialogCancelListener implements View.OnClickListener {
	private CountPickerClickListener owner;

	CountDialogCancelListener(CountPickerClickListener countPickerClickListener) {
		owner = countPickerClickListener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(owner.view).dismiss();
	}
}
