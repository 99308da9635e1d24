/*
 * The retry button of the load-error dialog: it restarts the view's reload task on a new thread
 * and shows the view's progress dialog again while that task runs.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable parent;

    LoadErrorRetryListener(LoadErrorDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getReloadTask(this.parent.task.detailView)).start();
        WeiboDetailPageView.getProgressDialog(this.parent.task.detailView).show();
    }
}
