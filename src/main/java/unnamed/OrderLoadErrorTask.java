/*
 * Shows the message of the exception that OrderLoadTask caught. It is posted to the order view's
 * handler, so the message appears on that handler's thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

final class OrderLoadErrorTask implements Runnable {
    private OrderLoadTask loadTask;
    private Exception error;

    OrderLoadErrorTask(OrderLoadTask loadTask, Exception error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.loadTask.orderView, WeShopMyOrderView.getActivity(this.loadTask.orderView), this.error.getMessage());
    }
}
