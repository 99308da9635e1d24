/*
 * Shows the status message of the order result stored on the view. OrderLoadTask posts it only
 * when the request came back without success.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

final class OrderLoadSuccessTask implements Runnable {
    private OrderLoadTask loadTask;

    OrderLoadSuccessTask(OrderLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.loadTask.orderView, WeShopMyOrderView.getActivity(this.loadTask.orderView), WeShopMyOrderView.getOrderResult(this.loadTask.orderView).status.message);
    }
}
