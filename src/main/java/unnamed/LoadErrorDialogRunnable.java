/*
 * Shows the load-error alert that HtmlLoadRunnable posts. The alert carries the exception's
 * message, a retry button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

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
        // Any exception from building or showing the dialog is printed and swallowed, so the
        // thread that ran this posted runnable keeps going.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.task.detailView))
                    .setIcon(R.drawable.icon)
                    .setTitle(R.string.app_title)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry_string,
                            new LoadErrorRetryListener(this))
                    .setNegativeButton(R.string.exit_string,
                            new LoadErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
