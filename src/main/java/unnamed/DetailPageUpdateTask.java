/*
 * Runnable posted to the detail view's handler when a load returns an unsuccessful status; it
 * passes that status and the view's activity to showFailure.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class DetailPageUpdateTask
  implements Runnable
{
  private DetailLoadTask task;
  private JsonStatusParser pageData;

  DetailPageUpdateTask(DetailLoadTask task, JsonStatusParser status)
  {
    this.task = task;
    this.pageData = status;
  }

  public final void run()
  {
    this.task.detailView.showFailure(CommodityDetailPageView.getActivity(this.task.detailView), this.pageData);
  }
}
