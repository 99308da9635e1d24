/*
 * A gallery refresh listener: whenever a reload is requested, it asks the detail view to refresh
 * its detail through the view's activity.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

public final class DetailSwitchCallback implements GalleryRefreshListener {
    private WeiboDetailPageView detailView;

    public DetailSwitchCallback(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void onReload() {
        WeiboDetailPageView.refreshDetail(this.detailView, WeiboDetailPageView.getActivity(this.detailView));
    }
}
