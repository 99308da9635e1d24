/*
 * Posted to the UI thread when the server rejects a sent message. It shows the response's status
 * message through the history view's error display; the list and input bar stay unchanged.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

final class MessageSendSuccessRunnable implements Runnable {
    private MessageSendTask task;
    private ResponseWrapper response;

    MessageSendSuccessRunnable(MessageSendTask sendTask, ResponseWrapper response) {
        this.task = sendTask;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView
                .showError(this.task.controller.listView, WeShopMessageHistroyListView.getActivity(this.task.controller.listView), this.response.status.message);
    }
}
