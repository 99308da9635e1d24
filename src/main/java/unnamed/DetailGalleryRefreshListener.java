/*
 * Gallery reload callback for the detail view: it passes the view and its activity to
 * CommodityDetailPageView.refreshPage, which performs the reload.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

public final class DetailGalleryRefreshListener
  implements GalleryRefreshListener
{
  private CommodityDetailPageView detailView;

  public DetailGalleryRefreshListener(CommodityDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onReload()
  {
    CommodityDetailPageView.refreshPage(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
  }
}
