/*
 * The exit button of the load-error dialog: it finishes the detail view's activity, which it
 * reaches through the dialog runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable parent;

    LoadErrorCancelListener(LoadErrorDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.parent.task.detailView).finish();
    }
}
