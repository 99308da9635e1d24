/*
 * Posted by PageLoadRunnable when a comment or repost page reports failure. It shows that status
 * in the detail view's status dialog, using the view's activity.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

final class PageResultRunnable implements Runnable {
    private PageLoadRunnable parentTask;
    private JsonStatusParser result;

    PageResultRunnable(PageLoadRunnable task, JsonStatusParser result) {
        this.parentTask = task;
        this.result = result;
    }

    @Override
    public final void run() {
        this.parentTask.detailView.showStatusDialog(
                WeiboDetailPageView.getActivity(this.parentTask.detailView),
                this.result);
    }
}
