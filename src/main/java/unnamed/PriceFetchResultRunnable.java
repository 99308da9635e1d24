/*
 * Runs on the order view's handler with the result of a count-change price fetch. It reaches the
 * view through the task, confirm listener and picker chain. On success it stores the result,
 * coupon price and freight, and only then commits the picked count to the item.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class PriceFetchResultRunnable implements Runnable {
	private PriceFetchTask task;
	private PriceResult result;

	PriceFetchResultRunnable(PriceFetchTask owner,
			PriceResult result) {
		task = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.status.success) {
			WeShopOrderSubmitView.setPriceFetched(task.owner.owner.view, result);

			// A zero count or a missing or empty unit price resets the coupon price to 0 instead
			// of keeping the old one.
			if ((result.price.count > 0) && result.price.unitPrice != null && result.price.unitPrice.value != null && !result.price.unitPrice.value.equals("")) {
				WeShopOrderSubmitView.setCouponPrice(task.owner.owner.view, Double.parseDouble(result.price.unitPrice.value));
			} else {
				WeShopOrderSubmitView.setCouponPrice(task.owner.owner.view, 0);
			}
			// As with the coupon price, a missing or empty freight fee resets freight to 0.
			if ((result.freight != null) && result.freight.fee != null && !result.freight.fee.value.equals("")) {
				WeShopOrderSubmitView.setFreight(task.owner.owner.view, Double.parseDouble(result.freight.fee.value));
			} else {
				WeShopOrderSubmitView.setFreight(task.owner.owner.view, 0);
			}
			// The flag is cleared before committing, and the count label and total are refreshed
			// from the picked count. A failed fetch therefore leaves the committed count
			// untouched.
			if (WeShopOrderSubmitView.isCountChanged(task.owner.owner.view)) {
				WeShopOrderSubmitView.setCountChanged(task.owner.owner.view, false);
				WeShopOrderSubmitView.getItemInfo(task.owner.owner.view).count = WeShopOrderSubmitView.getPickedCount(task.owner.owner.view);
				WeShopOrderSubmitView.getCountView(task.owner.owner.view).setText(WeShopOrderSubmitView.getPickedCount(task.owner.owner.view) + "");
				WeShopOrderSubmitView.refreshTotal(task.owner.owner.view);
			}
		} else {
			WeShopOrderSubmitView.showMessage(task.owner.owner.view, WeShopOrderSubmitView.getActivity(task.owner.owner.view), result.status.message);
		}
	}
}
