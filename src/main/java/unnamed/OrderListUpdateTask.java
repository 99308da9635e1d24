/*
 * Merges a loaded page of orders into the list. It hides the footer and appends the result's
 * groups to the shared order groups. It then refreshes the existing adapter for later pages, or
 * creates and sets a new adapter for page 1. Finally it clears the loading flag.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdateTask implements Runnable
{

    private WeShopMyOrderView orderView;

    public OrderListUpdateTask(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.GONE);

        // An empty page adds nothing and leaves the adapter untouched, but the footer is still
        // hidden and the loading flag still cleared.
        if ((WeShopMyOrderView.getOrderResult(this.orderView).orderGroups).size() > 0) //如果订单组列表为有效
        {
            Iterator iterator = WeShopMyOrderView.getOrderResult(this.orderView).orderGroups.iterator();

            while (iterator.hasNext()) 
            {
            	//一个一个都给我加进去
                OrderGroup orderGroup = (OrderGroup)iterator.next();
                WeShopMyOrderView.getOrderGroups(this.orderView).add(orderGroup);
            }

            // Page 1 gets a fresh OrderListAdapter, which also covers the reload started by
            // OrderActivityResultListener after the groups were cleared.
            if (WeShopMyOrderView.getPageIndex(this.orderView) > 1)
            {
                WeShopMyOrderView.getAdapter(this.orderView).items = WeShopMyOrderView.getOrderGroups(this.orderView);
                WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();	//刷新ListView
            }
            else 
            {
                WeShopMyOrderView.setAdapter(this.orderView, new OrderListAdapter(this.orderView,
                		WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getAdapterConfig(this.orderView), WeShopMyOrderView.getOrderGroups(this.orderView)));
                WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
            }
        }

        WeShopMyOrderView.setLoading(this.orderView, false);
    }
}
