package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

/**
 * Hands the user-centre data straight to the held order view for display.
 */
public class MyOrderViewHolder
{

    public final WeShopMyOrderView orderView;

    public void showOrders(final UserCenterData data)
    {
        orderView.showOrders(data);
    }

    public MyOrderViewHolder(final WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }
}
