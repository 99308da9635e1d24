/*
 * Handles the reply from the receiver-selection screen for the order cart. When a receiver address
 * comes back, it shows the name and address rows, fills them in and hides the empty-address view.
 * It then stores the receiver id on the cart view and, when the id differs from the last one seen,
 * starts a ShippingFeeTask on a new thread so that shipping is recalculated for the new address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

public final class CartReceiverResultListener implements ActivityResultListener {

	public CartReceiverResultListener(WeShopOrderCartView cartView) {
		view = cartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 60234 is the request code that OrderCartNavigateTask passes to startActivityForResult;
		// both result codes are handled the same way, and any other combination leaves the cart
		// unchanged.
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverAddress address = (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo");
			if (address != null) {
				WeShopOrderCartView.getReceiverNameText(view).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressText(view).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getEmptyAddressView(view).setVisibility(View.GONE);
				String prefix = WeShopOrderCartView.getActivity(view).getResources()
						.getString(R.string.cart_receiver_prefix);
				// A mobile number takes precedence over a phone number; if both are empty, the
				// name text keeps what it showed before.
				if (!address.mobile.equals("")) {
					WeShopOrderCartView.getReceiverNameText(view).setText(
							prefix + " " + address.name + "  " + address.mobile);
				} else if (!address.phone.equals("")) {
					WeShopOrderCartView.getReceiverNameText(view).setText(
							prefix + " " + address.name + "  " + address.phone);
				}
				WeShopOrderCartView.getReceiverAddressText(view).setText(address.detailAddress);
				WeShopOrderCartView.setReceiverId(view, address.id);
				// Comparing against the last id means picking the same address again sends no new
				// shipping request.
				if (WeShopOrderCartView.getLastAddressId(view) != address.id) {
					WeShopOrderCartView.setLastAddressId(view, address.id);
					new Thread(new ShippingFeeTask(this, address)).start();
				}
			}
		}
	}

	final WeShopOrderCartView view;
}
