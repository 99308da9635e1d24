/*
 * Background job started after a receiver type change that fetches the price for the pending count
 * at the new receiver id. The result is posted to the order view's handler for
 * ReceiverPriceResultRunnable.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class ReceiverPriceTask implements Runnable {
	final ReceiverResultListener owner;

	ReceiverPriceTask(ReceiverResultListener receiverResultListener) {
		owner = receiverResultListener;
	}

	@Override
	public final void run() {
		try {
			// The count here comes from getPendingCount, not the picked count used by the
			// count-dialog fetch.
			PriceResult result = AddressService.fetchPrice(WeShopOrderSubmitView.getActivity(owner.view), 
					WeShopOrderSubmitView.getItemInfo(owner.view).productType, 
					WeShopOrderSubmitView.getPendingCount(owner.view), 
					WeShopOrderSubmitView.getReceiverId(owner.view), 
					WeShopOrderSubmitView.getItemInfo(owner.view).skuId);
			WeShopOrderSubmitView.getHandler(owner.view).post(
					new ReceiverPriceResultRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
