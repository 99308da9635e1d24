package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

/**
 * Shows the load error with retry and cancel buttons; the exception message, possibly null, is the
 * dialog text.
 */
final class LoadErrorDialogRunnable implements Runnable {
    final HtmlLoadRunnable task;
    private Exception error;

    LoadErrorDialogRunnable(HtmlLoadRunnable task,
                            Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is printed and otherwise ignored.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.task.detailView))
                    .setIcon(2130837672)
                    .setTitle(2131165224)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(2131165223,
                            new LoadErrorRetryListener(this))
                    .setNegativeButton(2131165225,
                            new LoadErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
