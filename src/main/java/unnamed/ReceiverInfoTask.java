/*
 * Loads the default receiver off the calling thread and opens the receiver screen with it and
 * action type 210 for result code 60234. The loading dialog shown by ReceiverAddressClickListener
 * is dismissed on both success and exception.
 */
package unnamed;

import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class ReceiverInfoTask implements Runnable {
	private ReceiverAddressClickListener owner;

	ReceiverInfoTask(ReceiverAddressClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			DefaultReceiver defaultReceiver = AddressService.loadDefaultReceiver(WeShopOrderSubmitView.getActivity(owner.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			intent.putExtra("ReceiverInfo", defaultReceiver);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(owner.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			// Without this dismiss, a failed load would leave the loading dialog showing.
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
		}
	}
}
