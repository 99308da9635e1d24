/*
 * Applies the price result fetched after a receiver change on the order view's handler. Coupon
 * price and freight are replaced only when the result has a usable value. Each replacement records
 * the old and new values through setPendingValue and setAppliedValue, then redraws the total.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class ReceiverPriceResultRunnable implements Runnable {
	private ReceiverPriceTask task;
	private PriceResult result;

	ReceiverPriceResultRunnable(ReceiverPriceTask owner,
			PriceResult result) {
		task = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.status.success) {
			WeShopOrderSubmitView.setPriceFetched(task.owner.view, result);

			if ((result.price.count > 0) && result.price.unitPrice != null && result.price.unitPrice.value != null && !result.price.unitPrice.value.equals("")) {
				// The old coupon price is read before it is overwritten and the new one after,
				// both negated. Going from 5 to 8 passes -5 and then -8.
				WeShopOrderSubmitView.setPendingValue(task.owner.view, -WeShopOrderSubmitView.getCouponPrice(task.owner.view));
				WeShopOrderSubmitView.setCouponPrice(task.owner.view, Double.parseDouble(result.price.unitPrice.value));
				WeShopOrderSubmitView.setAppliedValue(task.owner.view, -WeShopOrderSubmitView.getCouponPrice(task.owner.view));
				WeShopOrderSubmitView.getTotalView(task.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(task.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalValue(task.owner.view)));
			}
			// Freight follows the same order without negation. Going from 6 to 10 passes 6 and
			// then 10.
			if ((result.freight != null) && result.freight.fee != null && !result.freight.fee.value.equals("")) {
				WeShopOrderSubmitView.setPendingValue(task.owner.view, WeShopOrderSubmitView.getFreight(task.owner.view));
				WeShopOrderSubmitView.setFreight(task.owner.view, Double.parseDouble(result.freight.fee.value));
				WeShopOrderSubmitView.setAppliedValue(task.owner.view, WeShopOrderSubmitView.getFreight(task.owner.view));
				WeShopOrderSubmitView.getTotalView(task.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(task.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalValue(task.owner.view)));
			}
		} else {
			WeShopOrderSubmitView.showMessage(task.owner.view, WeShopOrderSubmitView.getActivity(task.owner.view), result.status.message);
		}
	}
}
