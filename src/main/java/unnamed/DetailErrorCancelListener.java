/*
 * Negative-button handler for the detail error dialog: it reaches the detail view through the
 * dialog task and its load task, then finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class DetailErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private DetailErrorDialogTask task;

  DetailErrorCancelListener(DetailErrorDialogTask task)
  {
    this.task = task;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CommodityDetailPageView.getActivity(this.task.task.detailView).finish();
  }
}
