/*
 * Posted to the UI thread when the server marks a last-message load unsuccessful. It shows the
 * stored result's status message through the view's error display.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

final class MessageLastLoadSuccessRunnable implements Runnable {
    private MessageLastLoadTask task;

    MessageLastLoadSuccessRunnable(MessageLastLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showError(this.task.view,
                WeShopMessageLastListView.getActivity(this.task.view),
                WeShopMessageLastListView.getLastMessageResult(this.task.view).status.message);
    }
}
