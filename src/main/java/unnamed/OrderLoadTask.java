/*
 * Fetches one page of orders for the current user, passing 20 and the current page index, and
 * stores the result on the order view. The loading flag is set first, which the scroll listener
 * checks before it starts another load. On a failed status or an exception, the flag is cleared
 * here and a message task is posted to the handler. On success, onOrdersLoaded takes over.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

//订单加载具体任务！
public final class OrderLoadTask implements Runnable {
    final WeShopMyOrderView orderView;

    public OrderLoadTask(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public final void run() 
    {
    	//此时处于加载阶段
        WeShopMyOrderView.setLoading(this.orderView, true);
        try 
        {
            WeShopMyOrderView.setOrderResult(this.orderView, AddressService.getOrderList(WeShopMyOrderView.getActivity(this.orderView),
            		WeShopMyOrderView.getActivity(this.orderView).currentUser.userId, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
            
            if (!(WeShopMyOrderView.getOrderResult(this.orderView)).status.success) 
            {
            	//请求未成功，显示提示信息
            	WeShopMyOrderView.setLoading(this.orderView, false);
            	WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadSuccessTask(this));
            }
            else 
            {
            	WeShopMyOrderView.onOrdersLoaded(this.orderView);
            }
            
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadErrorTask(this, e));
        }
    }
}
