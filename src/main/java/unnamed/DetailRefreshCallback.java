/*
 * A gallery load listener: when loading finishes, the detail view's activity shows the gallery for
 * the view's current detail result.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

public final class DetailRefreshCallback implements GalleryLoadListener {
    private WeiboDetailPageView detailView;

    public DetailRefreshCallback(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void onLoad() {
        WeiboDetailPageView.getActivity(this.detailView).showGallery(WeiboDetailPageView.getDetailResult(this.detailView));
    }
}
