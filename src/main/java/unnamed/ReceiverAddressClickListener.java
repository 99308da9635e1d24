/*
 * Handles the receiver address row. With no address on the order, it opens the address screen in
 * first-entry mode right away. Otherwise it loads the default receiver on a background thread
 * first. Both paths start the activity with request code 60234, which ReceiverResultListener
 * checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public ReceiverAddressClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The loading dialog is shown before either branch, so each branch must dismiss it.
		WeShopOrderSubmitView.getLoadingDialog(view).show();
		if (!WeShopOrderSubmitView.getOrderInfo(view).hasAddress) {
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
			// In the direct branch nothing is loaded, so the dialog is dismissed right after
			// launching.
			WeShopOrderSubmitView.getLoadingDialog(view).dismiss();
		} else {
			new Thread(new ReceiverInfoTask(this)).start();
		}
	}
}
