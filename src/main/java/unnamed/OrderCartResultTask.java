/*
 * Shows the status message of a failed cart submission. OrderCartSubmitTask posts it to the cart
 * view's handler, so the message is shown on that handler's thread rather than the thread that
 * made the request.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

final class OrderCartResultTask implements Runnable {
    private OrderCartSubmitTask submitTask;
    private SubmitResult result;

    OrderCartResultTask(OrderCartSubmitTask submitTask, SubmitResult result) {
        this.submitTask = submitTask;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.submitTask.submitTask.listener.cartView, WeShopOrderCartView.getActivity(this.submitTask.submitTask.listener.cartView), this.result.status.message);
    }
}
