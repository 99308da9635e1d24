/*
 * Builds the order submit URL from the item, receiver, note and order fields of the order view,
 * then sends it. On success it opens either the pay screen or a purchase-done screen, and on
 * failure it posts the server message to the handler. Every launch uses request code 60234.
 */
package unnamed;

import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.WeShopPayActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {
	final SubmitOrderClickListener owner;

	SubmitOrderTask(SubmitOrderClickListener submitOrderClickListener) {
		owner = submitOrderClickListener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.getNoteInput(owner.view).getText().equals("")) {
				WeShopOrderSubmitView.setComment(owner.view, WeShopOrderSubmitView.getNoteInput(owner.view).getText().toString());
			}
			// -1 is the no-coupon value set by OrderCouponClickListener, so the couponId parameter
			// goes to appendParam only for a chosen coupon.
			if (WeShopOrderSubmitView.getCouponId(owner.view) != -1) {
				WeShopOrderSubmitView.appendParam(owner.view, new StringBuilder().append("&couponId=").append(WeShopOrderSubmitView.getCouponId(owner.view)).toString());
			}
			BaseActivity activity = WeShopOrderSubmitView.getActivity(owner.view);
			int count = WeShopOrderSubmitView.getItemInfo(owner.view).count;
			long itemId = WeShopOrderSubmitView.getItemInfo(owner.view).itemId;
			long skuId = WeShopOrderSubmitView.getItemInfo(owner.view).skuId;
			String comment = WeShopOrderSubmitView.getComment(owner.view);
			long receiverId = WeShopOrderSubmitView.getReceiverId(owner.view);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(owner.view).orderIdentity;
			String deliverType = WeShopOrderSubmitView.getDeliverType(owner.view);
			// Parameters are joined with "&" and deliver comes last, so count 2, item 15 and sku 7
			// give "?BuyCount=2&ItemId=15&SkuId=7&...&deliver=" followed by the deliver type and
			// the common params.
			StringBuilder urlBuilder = new StringBuilder().append(UrlBuilder.getBaseUrl(activity, ""));
			urlBuilder.append("/weshop/order/WsOrderSubmit.").append(UrlBuilder.extension).append("?");
			urlBuilder.append("BuyCount=").append(count).append("&");
			urlBuilder.append("ItemId=").append(itemId).append("&");
			urlBuilder.append("SkuId=").append(skuId).append("&");
			// The comment is the only value passed through URLEncoder, because it is free user
			// text. The other values are appended as they are.
			urlBuilder.append("BuyComment=").append(URLEncoder.encode(comment)).append("&");
			urlBuilder.append("ReceiverId=").append(receiverId).append("&");
			urlBuilder.append("OrderIdentity=").append(orderIdentity).append("&");
			urlBuilder.append("deliver=").append(deliverType);
			urlBuilder.append(UrlBuilder.getCommonParams(activity));
			String url = urlBuilder.toString();

			SubmitResult result = new SubmitResult(HttpClient.request(activity, url, 0, true, false));

			// The loading dialog is dismissed once the request returns, before the result is
			// examined.
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();

			if (result.status.success) {
				if (result.payRequired) {
					// payment still due: open the pay screen
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.view), WeShopPayActivity.class);
					// Both success branches read the first entry of receivers, so an empty list
					// throws and lands in the catch below.
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(owner.view).receivers.get(0).payUid);
					intent.putExtra("TID", result.tid);
					intent.putExtra("PayTypeList", result.payTypes);
					WeShopOrderSubmitView.getActivity(owner.view).startActivityForResult(intent, 60234);
				} else {
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.view), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(owner.view).receivers.get(0).uid);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getActivity(owner.view).startActivityForResult(intent, 60234);
				}
			} else {
				// Only the failure message goes through the handler.
				WeShopOrderSubmitView.getHandler(owner.view).post(new SubmitOrderResultRunnable(this, result));
			}
		} catch (Exception e) {
			// The dialog is dismissed here too, so an exception anywhere above does not leave it
			// showing.
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
			e.printStackTrace();
		}
	}
}
