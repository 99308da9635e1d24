/*
 * Records each value the count picker's range reports as the picked count on the order view, and
 * shows a toast when that value is above the item's max count.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class CountChangeListener implements RangeChangeListener {
	private CountPickerClickListener owner;

	CountChangeListener(CountPickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onNumChange(int count) {
		// This only ever sets the changed flag to true, so moving from 2 to 3 and back to 2 still
		// leaves it set until the price result clears it.
		if (count != WeShopOrderSubmitView.getPickedCount(owner.view))
			WeShopOrderSubmitView.setCountChanged(owner.view, true);
		WeShopOrderSubmitView.setPickedCount(owner.view, count);
		// A count above the max is still stored as picked; the toast is only a warning.
		if (count > WeShopOrderSubmitView.getItemInfo(owner.view).maxCount)
			Toast.makeText(WeShopOrderSubmitView.getActivity(owner.view), WeShopOrderSubmitView.getActivity(owner.view).getString(R.string.order_count_over_max), Toast.LENGTH_SHORT).show();
	}
}
