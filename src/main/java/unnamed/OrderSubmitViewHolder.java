/*
 * Holds the single text widget of a coupon row, so OrderSubmitAdapter can reuse it.
 */
package unnamed;

import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class OrderSubmitViewHolder {

    TextView text;
	OrderSubmitViewHolder(WeShopOrderSubmitView view) {

	}

}
