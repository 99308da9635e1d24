/*
 * Reloads the order list from page 1 when an activity returns result code 60235; all other result
 * codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

public final class OrderActivityResultListener implements ActivityResultListener
{
    private WeShopMyOrderView orderView;

    public OrderActivityResultListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }
    //ActivityResultListener接口的实现：收到该结果码时重新加载订单
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
            // The groups are cleared and the page reset to 1 before the load starts, so
            // OrderListUpdateTask builds a new adapter instead of appending to the old list.
            WeShopMyOrderView.getOrderGroups(this.orderView).clear();
            WeShopMyOrderView.setPageIndex(this.orderView, 1);
            (new Thread(WeShopMyOrderView.getLoadTask(this.orderView))).start();
        }
    }
}
