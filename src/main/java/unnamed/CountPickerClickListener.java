/*
 * Opens the count dialog for the order view and wires its range widget and buttons to the
 * listeners that record, confirm or drop a pick. The dialog is stored on the order view, and the
 * listeners reach the view through this object's field. A pick flows from the range into the
 * picked count, and the confirm listener then starts a price fetch. The fetch's result commits
 * that count to the item.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.MyRange;
import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class CountPickerClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public CountPickerClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Each opening starts the picked count from the committed item count, so an unconfirmed
		// pick from an earlier opening does not carry over into the changed check.
		WeShopOrderSubmitView.setPickedCount(this.view, WeShopOrderSubmitView.getItemInfo(this.view).count);
		// the count dialog is built on first use and reused afterwards
		if (WeShopOrderSubmitView.getCountDialog(this.view) == null) {
			WeShopOrderSubmitView.setCountDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
			WeShopOrderSubmitView.getCountDialog(this.view).requestWindowFeature(1);
			WeShopOrderSubmitView.getCountDialog(this.view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(this.view).setContentView(R.layout.order_count_dialog);
			// The content view is set and the dialog shown before findViewById, so the lookups
			// below search the inflated layout.
			WeShopOrderSubmitView.getCountDialog(this.view).show();
			((TextView) WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.maxcount)).setText(new StringBuilder().append(WeShopOrderSubmitView.getItemInfo(this.view).maxCount).toString());
			MyRange range = new MyRange(WeShopOrderSubmitView.getActivity(this.view));
			range = (MyRange) WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.count_range);
			range.setCount(WeShopOrderSubmitView.getItemInfo(this.view).count);
			range.setMax(WeShopOrderSubmitView.getItemInfo(this.view).maxCount);
			// The range reports changes to CountChangeListener, and the confirm and cancel buttons
			// get their own listeners, all sharing this object as owner.
			range.setOnChange(new CountChangeListener(this));
			WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.confirm).setOnClickListener(new CountDialogConfirmListener(this));
			WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.cancel).setOnClickListener(new CountDialogCancelListener(this));
		} else {
			// A reused dialog's range widget is reset to the committed count too.
			((MyRange) WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.count_range)).setCount(WeShopOrderSubmitView.getItemInfo(this.view).count);
			// The listeners attached on first build stay on the reused dialog.
			WeShopOrderSubmitView.getCountDialog(this.view).show();
		}
	}
}
