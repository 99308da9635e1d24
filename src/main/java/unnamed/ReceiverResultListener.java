/*
 * Receives activity results for the order view and applies a receiver address chosen on the
 * receiver screen. Only request code 60234 with result 10002 or 10003 is handled. It shows the
 * receiver fields, hides the empty-address view and stores the receiver id. A new price fetch
 * starts only when the receiver type differs from the stored one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class ReceiverResultListener implements ActivityResultListener {
	final WeShopOrderSubmitView view;

	public ReceiverResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if ((requestCode == 60234) && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverAddress receiverAddress = (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo");
			// A result without a ReceiverInfo extra leaves the view unchanged.
			if (receiverAddress != null) {
				WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getEmptyAddressView(this.view).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameView(this.view).setText(receiverAddress.name);
				WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(receiverAddress.phone);
				WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(receiverAddress.detailAddress);
				// The stored id is what SubmitOrderClickListener requires to be positive before
				// submitting.
				WeShopOrderSubmitView.setReceiverId(this.view, receiverAddress.id);

				// a different receiver type means the price has to be fetched again
				if (WeShopOrderSubmitView.getReceiverType(this.view) != receiverAddress.type) {
					// The new type is stored before the fetch starts, so a repeat result with the
					// same type does not fetch again.
					WeShopOrderSubmitView.setReceiverType(this.view, receiverAddress.type);
					new Thread(new ReceiverPriceTask(this)).start();
				}
			}
		}
	}
}
