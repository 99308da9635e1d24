/*
 * Posted to the UI thread when a history page load throws. It passes the exception's message,
 * which may be null, to the history view's error display.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadErrorRunnable implements Runnable {
    private MessageHistoryLoadTask task;
    private Exception exception;

    MessageHistoryLoadErrorRunnable(
            MessageHistoryLoadTask task,
            Exception ex) {
        super();
        this.task = task;
        this.exception = ex;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.view,
                WeShopMessageHistroyListView.getActivity(this.task.view),
                this.exception.getMessage());
    }
}
