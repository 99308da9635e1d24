/*
 * Loads the default receiver and starts BaseActivity with it and an ActionItem attached as extras,
 * then dismisses the cart's progress dialog. If loading or starting fails, the trace is printed
 * and the dialog is still dismissed, so the cart is not left behind a spinner.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

final class OrderCartNavigateTask implements Runnable {

	OrderCartNavigateTask(OrderCartEditClickListener cartclicklistener) {
		listener = cartclicklistener;
	}

	@Override
	public final void run() {
		try {
			DefaultReceiver DefaultReceiver = AddressService
					.loadDefaultReceiver((Context) WeShopOrderCartView
							.getActivity(listener.cartView));
			Intent intent = new Intent(WeShopOrderCartView
					.getActivity(listener.cartView), BaseActivity.class);
			ActionItem actionitem = new ActionItem();
			// Uses action type 210 with the default receiver attached. The reply comes back under
			// request code 60234, which CartReceiverResultListener checks.
			actionitem.type = 210;
			// CartReceiverResultListener reads the reply under this same "ReceiverInfo" key.
			intent.putExtra("ReceiverInfo", DefaultReceiver);
			intent.putExtra("ActionItem", actionitem);
			WeShopOrderCartView.getActivity(listener.cartView)
					.startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(listener.cartView)
					.dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopOrderCartView.getProgressDialog(listener.cartView)
					.dismiss();
		}
	}

	private OrderCartEditClickListener listener;
}
