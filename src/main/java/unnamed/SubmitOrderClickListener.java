/*
 * Starts order submission on a background thread when a receiver is set, otherwise shows a fixed
 * prompt message instead.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public SubmitOrderClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopOrderSubmitView.getReceiverId(view) > 0) {
			// The loading dialog shown here is dismissed by SubmitOrderTask.
			WeShopOrderSubmitView.getLoadingDialog(view).show();
			new Thread(new SubmitOrderTask(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), "请填写收货地址！");
		}
	}
}
