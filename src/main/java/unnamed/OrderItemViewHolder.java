/*
 * Holds the shop, status, product, price, count and two action-button widgets of one order row, so
 * OrderListAdapter can bind a reused row without finding its views again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

public final class OrderItemViewHolder 
{  //典型的ViewHolder
    TextView itemCount;
    TextView orderStatus;
    TextView productName;
    TextView shopName;
    TextView secondaryButton;
    TextView primaryButton;
    TextView totalPrice;
    ImageView productImage;

    OrderItemViewHolder(WeShopMyOrderView orderView) 
    {
    }
}
