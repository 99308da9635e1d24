/*
 * Derives the order total from the item subtotal (unit price times count), the chosen coupon and
 * freight, then shows it. The coupon id set here is read later by the submit task, where -1 means
 * no coupon.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

/**
 * Handles a pick in the coupon list dialog. It sets the price label, coupon id and the value
 * passed to setTotalValue, then closes the dialog and redraws the total.
 */
public final class OrderCouponClickListener implements AdapterView.OnItemClickListener {
	private Dialog dialog;
	private WeShopOrderSubmitView orderView;

	public OrderCouponClickListener(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog) {
		orderView = weShopOrderSubmitView;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// Type 1 discount only applies when the subtotal is above the coupon's condition amount.
		if (WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).type == 1) {
			WeShopOrderSubmitView.getPriceView(orderView).setText(WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).amountInfo.amount
					+ WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_coupon_limit_suffix));
			WeShopOrderSubmitView.getCouponContainer(orderView).setVisibility(View.GONE);
			// With unit price 10, count 3, condition 20, amount 5 and freight 6, the subtotal is
			// 30 and the total is 30 - 5 + 6 = 31. With condition 40, the total is 30 + 6 = 36,
			// but the coupon id is still set.
			if (Double.parseDouble(WeShopOrderSubmitView.getItemInfo(orderView).unitPrice.value) * WeShopOrderSubmitView.getItemInfo(orderView).count > Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).conditionAmount.amount)) {
				WeShopOrderSubmitView.setTotalValue(orderView, Double.parseDouble(WeShopOrderSubmitView.getItemInfo(orderView).unitPrice.value) * WeShopOrderSubmitView.getItemInfo(orderView).count - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).items
						.get(position).amountInfo.amount) + WeShopOrderSubmitView.getFreight(orderView));
			} else {
				WeShopOrderSubmitView.setTotalValue(orderView, Double.parseDouble(WeShopOrderSubmitView.getItemInfo(orderView).unitPrice.value) * WeShopOrderSubmitView.getItemInfo(orderView).count + WeShopOrderSubmitView.getFreight(orderView));
			}
			WeShopOrderSubmitView.setCouponId(orderView, WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).userCouponId);
		} else if (WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).type == 3) {
			WeShopOrderSubmitView.getPriceView(orderView).setText(WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).amountInfo.amount
					+ WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_coupon_amount_suffix));
			WeShopOrderSubmitView.getCouponContainer(orderView).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(orderView, WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).userCouponId);
			// A type 3 amount larger than subtotal plus freight makes the total 0 instead of
			// negative. With an amount of 50 against 30 + 6, the total is 0.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).amountInfo.amount) > Double.parseDouble(WeShopOrderSubmitView.getItemInfo(orderView).unitPrice.value) * WeShopOrderSubmitView.getItemInfo(orderView).count
					+ WeShopOrderSubmitView.getFreight(orderView)) {
				WeShopOrderSubmitView.setTotalValue(orderView, 0.0);
			} else {
				WeShopOrderSubmitView.setTotalValue(
						orderView,
						Double.parseDouble(WeShopOrderSubmitView.getItemInfo(orderView).unitPrice.value) * WeShopOrderSubmitView.getItemInfo(orderView).count
								- Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).amountInfo.amount) + WeShopOrderSubmitView.getFreight(orderView));
			}
		} else if (WeShopOrderSubmitView.getOrderInfo(orderView).items.get(position).type == 0) {
			// Type 0 clears the coupon, shows the coupon container again and subtracts the stored
			// coupon price instead of a list amount.
			WeShopOrderSubmitView.getPriceView(orderView).setText(WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_coupon_none));
			WeShopOrderSubmitView.getCouponContainer(orderView).setVisibility(View.VISIBLE);
			orderView.showCouponPanel(orderView.couponPanel, WeShopOrderSubmitView.getCouponContainer(orderView));
			WeShopOrderSubmitView.setTotalValue(orderView, Double.parseDouble(WeShopOrderSubmitView.getItemInfo(orderView).unitPrice.value) * WeShopOrderSubmitView.getItemInfo(orderView).count - WeShopOrderSubmitView.getCouponPrice(orderView)
					+ WeShopOrderSubmitView.getFreight(orderView));
			// -1 makes the submit task leave out the couponId parameter.
			WeShopOrderSubmitView.setCouponId(orderView, -1);
		}

		// Any other type changes no fields, but the dialog still closes and the existing total is
		// redrawn.
		dialog.dismiss();

		// The total is formatted to two decimals in the default locale, so 31.0 shows as the
		// currency symbol followed by 31.00.
		WeShopOrderSubmitView.getTotalView(orderView).setText(WeShopOrderSubmitView.getCurrencySymbol(orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotalValue(orderView)));
	}
}
