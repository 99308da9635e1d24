/*
 * Loads the weibo detail page for the view's request on the calling thread, then either renders it
 * or reports the failure. The view's loading flag stops a second run from starting while one is in
 * progress. Failure dialogs are posted through the view's handler. On success, the content is
 * rendered and the progress dialog dismissed directly.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public HtmlLoadRunnable(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void run() {
        // Returns at once if a load is already running. The flag is set before the request, so an
        // overlapping run sees it.
        if (!WeiboDetailPageView.isLoading(this.detailView)) {
            WeiboDetailPageView.setLoading(this.detailView, true);
            AddressService.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setDetailResult(this.detailView, AddressService.loadWeiboDetail(WeiboDetailPageView.getActivity(this.detailView),
                        WeiboDetailPageView.getRequest(this.detailView).url, WeiboDetailPageView.getRequest(this.detailView).title, "",
                        WeiboDetailPageView.getRequest(this.detailView).extra, 1, 0, "", "", 200, WeiboDetailPageView.getRequest(this.detailView), true));

                AddressService.logDebug("ZhuiDebug", "EndLoadingHtml");
                // A response that arrives but reports failure is handed to HtmlResultRunnable,
                // which shows it as a status dialog.
                if (!WeiboDetailPageView.getDetailResult(this.detailView).status.success) {
                    JsonStatusParser errorStatus = WeiboDetailPageView.getDetailResult(this.detailView).status;
                    WeiboDetailPageView.getHandler(this.detailView).post(
                            new HtmlResultRunnable(this, errorStatus));
                } else {
                    WeiboDetailPageView.renderDetail(this.detailView, WeiboDetailPageView.getActivity(this.detailView), WeiboDetailPageView.getDetailResult(this.detailView).weibo.content);

                    WeiboDetailPageView.setLoading(this.detailView, false);
                    WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception clears the flag so a retry can start, closes the progress dialog,
                // then posts a dialog offering retry or exit.
                WeiboDetailPageView.setLoading(this.detailView, false);
                WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                WeiboDetailPageView.getHandler(this.detailView).post(new LoadErrorDialogRunnable(this, e));
            }
        }
    }
}
