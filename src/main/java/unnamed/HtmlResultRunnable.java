/*
 * Posted by HtmlLoadRunnable when the detail response reports failure. It shows the returned
 * status in the detail view's status dialog, using the view's activity as the context.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
    private HtmlLoadRunnable parentTask;
    private JsonStatusParser result;

    HtmlResultRunnable(HtmlLoadRunnable task, JsonStatusParser result) {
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
