/*
 * Background loader for a commodity detail page. It uses the view's loading flag to avoid
 * overlapping runs, requests the page with the view's stored page info, and on success fills the
 * UI and dismisses the progress dialog. A failed status is handed to the view's handler as a
 * DetailPageUpdateTask; a thrown exception clears the flag, dismisses the dialog and posts an
 * error dialog.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

public final class DetailLoadTask
  implements Runnable
{
  final CommodityDetailPageView detailView;

  public DetailLoadTask(CommodityDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  public final void run()
  {
    // A second start while the flag is set returns at once; in the code here the flag is cleared
    // only in the catch block.
    if (CommodityDetailPageView.isLoading(this.detailView))
      return;
    CommodityDetailPageView.setLoading(this.detailView, true);
    AddressService.logDebug("ZhuiDebug", "StartLoadingHtml");
    try
    {
      CommodityDetailPageView.setPageResult(this.detailView, AddressService.requestPage(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getPageInfo(this.detailView).url, CommodityDetailPageView.getPageInfo(this.detailView).id, "", CommodityDetailPageView.getPageInfo(this.detailView).type, 1, 0, "", "", 200, CommodityDetailPageView.getPageInfo(this.detailView), true));
      AddressService.logDebug("ZhuiDebug", "EndLoadingHtml");
      if (CommodityDetailPageView.getPageResult(this.detailView).status.success)
      {
        this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getPageResult(this.detailView).data.detailInfo);
        CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
      }
      else
      {
        JsonStatusParser status = CommodityDetailPageView.getPageResult(this.detailView).status;
        CommodityDetailPageView.getHandler(this.detailView).post(new DetailPageUpdateTask(this, status));
      }
    }
    catch (Exception e)
    {
      // Clearing the flag before the error dialog appears lets its retry button start a fresh load
      // that is not skipped.
      CommodityDetailPageView.setLoading(this.detailView, false);
      CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
      CommodityDetailPageView.getHandler(this.detailView).post(new DetailErrorDialogTask(this, e));
    }
  }
}
