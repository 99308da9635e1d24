/*
 * Opens the order list URL that was stored at login. When MyApplication.orderListUrl is set and
 * non-empty, it routes an ActionItem with module 20, type 10 and that URL through ActionRouter;
 * otherwise it toasts the no-order-URL message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.view.WeShopLoginView;

public final class OrderListClickListener implements View.OnClickListener {

	public OrderListClickListener(WeShopLoginView weshoploginview) {
		view = weshoploginview;
	}

	@Override
	public final void onClick(View v) {
		// LoginRequestTask stores this URL after a successful login; a null or empty value both
		// lead to the toast.
		if (MyApplication.orderListUrl != null && !MyApplication.orderListUrl.equals("")) {
			ActionItem actionitem = new ActionItem();
			actionitem.moduleId = 20;
			actionitem.type = 10;
			actionitem.linkUrl = MyApplication.orderListUrl;

			ActionRouter.route(WeShopLoginView.getActivity(view), actionitem, null);
		} else {
			Toast.makeText(
					WeShopLoginView.getActivity(view),
					WeShopLoginView.getActivity(view).getResources()
							.getString(R.string.no_order_url), Toast.LENGTH_SHORT)
					.show();
		}
	}

	private WeShopLoginView view;
}
