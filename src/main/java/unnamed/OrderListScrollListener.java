/*
 * Loads the next page of orders when the list is scrolled to its end. It acts only when the list
 * holds more rows than are visible and the last row is on screen. It also requires the first
 * visible index to differ from the one recorded at the last trigger, so resting at the same spot
 * does not start another load. A load then starts only if a page is left and no load is running.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

//列表滑动监听器
public final class OrderListScrollListener implements ListScrollListener 
{

   private WeShopMyOrderView orderView;

   public OrderListScrollListener(WeShopMyOrderView orderView) 
   {
       this.orderView = orderView;
   }

   @Override
   public final void onScroll(int firstVisibleItemIndex, int visibleItemCount, int totalItemCount) 
   {
       if (visibleItemCount < totalItemCount) 
       {
           // For example, first 10 with 5 visible in a total of 15 gives 15, which equals the
           // total, so the end is reached.
           int visibleLastItemIndex = firstVisibleItemIndex + visibleItemCount;
           if (visibleLastItemIndex == totalItemCount && firstVisibleItemIndex != WeShopMyOrderView.getLastVisibleIndex(this.orderView)) 
           {
        	   //到底了
               WeShopMyOrderView.setLastVisibleIndex(this.orderView, firstVisibleItemIndex);
               if (WeShopMyOrderView.getPageIndex(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView) && !WeShopMyOrderView.isLoading(this.orderView)) 
               {
            	   //未到最后一页且不在加载中时获取下一页
                   WeShopMyOrderView.increasePageIndex(this.orderView);
                   WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.VISIBLE);
                   (new Thread(WeShopMyOrderView.getLoadTask(this.orderView))).start();
               }
           }
       }
   }
}
