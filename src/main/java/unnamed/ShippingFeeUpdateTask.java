/*
 * Applies a shipping response to the cart on the cart view's handler. For each cart group it
 * matches the first row's shop id against the response entries and sets that row's shipping label
 * and value. It then refreshes the list, adds up the fees and rewrites the total price. A failed
 * status shows the status message instead.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeUpdateTask implements Runnable {

	ShippingFeeUpdateTask(ShippingFeeTask parent,
			ShippingFeeResponse response) {
		this.parent = parent;
		this.response = response;
	}

	@Override
	public final void run() {
		if (response.status.success) {
			// Each group is a list whose first element is the CartRow used for the shop match and
			// the labels.
			for (int i = 0; i < parent.listener.view.cartGroups.size(); i++) {
				CartRow cartRow = ((CartRow) ((ArrayList) parent.listener.view.cartGroups
						.get(i)).get(0));
				for (int j = 0; j < response.entries.size(); j++) {
					if (cartRow.shopId == ((ShippingFeeEntry) response.entries.get(j)).shopId) {
						// Status -1 or 0 shows the fixed shipping label with the entry's
						// description as the value; status 1 shows the description as the label
						// and the formatted fee as the value; any other status leaves the row
						// unchanged.
						switch (((ShippingFeeEntry) response.entries.get(j)).info.status) {
						default:
							break;

						case -1:
						case 0:
							cartRow.shippingLabel = WeShopOrderCartView
									.getActivity(parent.listener.view)
									.getResources()
									.getString(
											R.string.cart_shipping_label);
							cartRow.shippingValue = ((ShippingFeeEntry) response.entries
									.get(j)).info.description;
							break;

						case 1:
							cartRow.shippingLabel = ((ShippingFeeEntry) response.entries
									.get(j)).info.description;
							cartRow.shippingValue = ((ShippingFeeEntry) response.entries
									.get(j)).info.fee.format();
							break;
						}
					}
				}

			}

			WeShopOrderCartView.getAdapter(parent.listener.view).notifyDataSetChanged();

			// The shipping total starts again from 0; only entries with a positive status and a
			// non-empty fee amount are passed to updateShippingFee.
			WeShopOrderCartView.setShippingTotal(parent.listener.view, 0);
			for (int i = 0; i < response.entries.size(); i++) {
				ShippingFeeInfo shippingfeeinfo = ((ShippingFeeEntry) response.entries
						.get(i)).info;
				if (shippingfeeinfo.status > 0 && shippingfeeinfo.fee != null
						&& shippingfeeinfo.fee.value != null
						&& !shippingfeeinfo.fee.value.equals(""))
					WeShopOrderCartView.updateShippingFee(parent.listener.view,
							Double.parseDouble(shippingfeeinfo.fee.value));
			}

			// The total is goods minus discount plus shipping to two decimals: goods 100.00,
			// discount 10.00 and shipping 8.50 show the prefix followed by 98.50.
			WeShopOrderCartView.getTotalPriceText(parent.listener.view).setText(
					WeShopOrderCartView.getPricePrefix(parent.listener.view)
							+ String.format(
									"%.2f",
									new Object[] {
											Double.valueOf((WeShopOrderCartView
													.getGoodsTotal(parent.listener.view)
													- WeShopOrderCartView
															.getDiscountTotal(parent.listener.view) + WeShopOrderCartView
													.getShippingTotal(parent.listener.view))) }));
		} else {
			WeShopOrderCartView.showMessage(parent.listener.view,
					WeShopOrderCartView.getActivity(parent.listener.view),
					response.status.message);
		}
	}

	private ShippingFeeTask parent;
	private ShippingFeeResponse response;
}
