/*
 * Posted to the UI thread when loading last messages throws. It passes the exception's message,
 * which may be null, to the last-message view's error display.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

final class MessageLastLoadErrorRunnable implements Runnable {
    private MessageLastLoadTask task;
    private Exception exception;

    MessageLastLoadErrorRunnable(MessageLastLoadTask task, Exception ex) {
        super();
        this.task = task;
        this.exception = ex;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showError(this.task.view,
                WeShopMessageLastListView.getActivity(this.task.view),
                this.exception.getMessage());
    }
}
