/*
 * Background job started by the count dialog's confirm button that asks for the price of the
 * picked count at the current receiver. The result is posted to the order view's handler for
 * PriceFetchResultRunnable.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class PriceFetchTask implements Runnable {
	final CountDialogConfirmListener owner;

	PriceFetchTask(CountDialogConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			PriceResult result = AddressService.fetchPrice(
					WeShopOrderSubmitView.getActivity(owner.owner.view), 
					WeShopOrderSubmitView.getItemInfo(owner.owner.view).productType, 
					WeShopOrderSubmitView.getPickedCount(owner.owner.view), 
					WeShopOrderSubmitView.getReceiverId(owner.owner.view), 
					WeShopOrderSubmitView.getItemInfo(owner.owner.view).skuId);
			WeShopOrderSubmitView.getHandler(owner.owner.view).post(
					new PriceFetchResultRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
