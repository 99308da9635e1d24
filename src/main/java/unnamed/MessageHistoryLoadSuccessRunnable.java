/*
 * Posted to the UI thread when the server reports a history load as unsuccessful. It shows the
 * status message of the result stored on the view through the view's error display.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadSuccessRunnable implements Runnable {
    private MessageHistoryLoadTask task;

    MessageHistoryLoadSuccessRunnable(MessageHistoryLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.view,
                WeShopMessageHistroyListView.getActivity(this.task.view),
                WeShopMessageHistroyListView.getHistoryResult(this.task.view).status.message);
    }
}
