/*
 * Recalculates shipping for the cart after the receiver changes. It builds the calculator URL from
 * the cart id, the receiver's city id and the receiver id stored on the cart view. The reply is
 * parsed into a ShippingFeeResponse and a ShippingFeeUpdateTask is posted to the cart's handler.
 * An exception is only printed, so the cart keeps its previous shipping values.
 */
package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

final class ShippingFeeTask implements Runnable {

	ShippingFeeTask(CartReceiverResultListener cartReceiverResultListener,
			ReceiverAddress receiveraddress) {
		listener = cartReceiverResultListener;
		receiver = receiveraddress;
	}

	@Override
	public final void run() {
		try {
			BaseActivity baseactivity = WeShopOrderCartView.getActivity(listener.view);
			String cartId = WeShopOrderCartView.getCartId(listener.view);
			int cityId = receiver.cityId;
			// CartReceiverResultListener sets this id on the view before it starts this thread.
			long receiverId = WeShopOrderCartView
					.getReceiverId(listener.view);
			String url = UrlBuilder.getBaseUrl(baseactivity, "")
					+ "/weshop/order/WsOrderCartYunfeiCalculator."
					+ UrlBuilder.extension + "?&cartId=" + cartId + "&cityId="
					+ cityId + "&receiverId=" + receiverId
					+ UrlBuilder.getCommonParams(baseactivity);

			ShippingFeeResponse shippingfeeresponse = new ShippingFeeResponse(
					HttpClient.request(baseactivity, url, 0, true,
							false));
			WeShopOrderCartView.getHandler(listener.view).post(new ShippingFeeUpdateTask(this, shippingfeeresponse));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final CartReceiverResultListener listener;
	private ReceiverAddress receiver;
}
