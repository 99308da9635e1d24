/*
 * Positive-button handler for the detail error dialog: it shows the detail view's progress dialog
 * again, then runs the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class DetailErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private DetailErrorDialogTask task;

  DetailErrorRetryListener(DetailErrorDialogTask task)
  {
    this.task = task;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CommodityDetailPageView.getProgressDialog(this.task.task.detailView).show();
    new Thread(CommodityDetailPageView.getLoadTask(this.task.task.detailView)).start();
  }
}
