package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

/**
 * Hands order data straight to the held order view for display.
 */
public class MyOrderViewHolder
{

    public final WeShopMyOrderView orderView;

    public void showOrders(final UserCenterData orderData)
    {
        orderView.showOrders(orderData);
    }

    public MyOrderViewHolder(final WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }
}
