/*
 * Delegates a click to the order view's resetOrder, passing the view kept from the constructor.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class ResetClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;

	public ResetClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.resetOrder(view);
	}
}
