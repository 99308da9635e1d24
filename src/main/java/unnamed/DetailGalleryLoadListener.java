/*
 * Gallery load callback for the detail view: when it fires, the view's activity is asked to show
 * the page result stored on that view.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

public final class DetailGalleryLoadListener
  implements GalleryLoadListener
{
  private CommodityDetailPageView detailView;

  public DetailGalleryLoadListener(CommodityDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onLoad()
  {
    CommodityDetailPageView.getActivity(this.detailView).showPage(CommodityDetailPageView.getPageResult(this.detailView));
  }
}
