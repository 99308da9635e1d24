/*
 * Fetches one page of comments or reposts for the view's weibo id on the calling thread, then
 * hands the outcome to the view's handler. The list mode and its page index choose the request.
 * Success posts PageListUpdateRunnable to merge the page; failure posts PageResultRunnable to show
 * the status.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

public final class PageLoadRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public PageLoadRunnable(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void run() {
        try {
            // Mode 1 loads comments and mode 2 reposts; any other mode keeps the previous page
            // result.
            switch (WeiboDetailPageView.getListMode(this.detailView)) {
                case 1:
                    // The page index read here is the one that PageListUpdateRunnable advances
                    // after each merge, so repeated runs walk forward one page at a time.
                    WeiboDetailPageView.setPageResult(this.detailView, AddressService.loadCommentPage(
                            WeiboDetailPageView.getActivity(this.detailView),
                            WeiboDetailPageView.getWeiboId(this.detailView),
                            WeiboDetailPageView.getCommentPageIndex(this.detailView), false));

                    break;
                case 2:
                    WeiboDetailPageView.setPageResult(this.detailView, AddressService.loadCommentPage(
                            WeiboDetailPageView.getActivity(this.detailView),
                            WeiboDetailPageView.getWeiboId(this.detailView),
                            WeiboDetailPageView.getRepostPageIndex(this.detailView), true));

            }

            if (!WeiboDetailPageView.getPageResult(this.detailView).status.success) {
                JsonStatusParser errorStatus = WeiboDetailPageView.getPageResult(this.detailView).status;
                WeiboDetailPageView.getHandler(this.detailView).post(
                        new PageResultRunnable(this, errorStatus));

                // On failure the progress dialog is dismissed here, because no list update is
                // posted to do it.
                WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
            } else {
                WeiboDetailPageView.getHandler(this.detailView).post(new PageListUpdateRunnable(this));
            }
        } catch (Exception e) {
            // Any exception, including a missing page result, is printed, and the progress dialog
            // is closed so it does not stay up.
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
        }
    }
}
