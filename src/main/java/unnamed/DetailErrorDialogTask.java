/*
 * Runnable posted to the detail view's handler when a load throws; it shows an alert with the
 * exception message, a retry button that restarts loading and an exit button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class DetailErrorDialogTask
  implements Runnable
{
  final DetailLoadTask task;
  private Exception exception;

  DetailErrorDialogTask(DetailLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.detailView)).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry_string, new DetailErrorRetryListener(this)).setNegativeButton(R.string.exit_string, new DetailErrorCancelListener(this)).show();
    }
    catch (Exception e)
    {
      // A failure to build or show the dialog is printed and does not escape run.
      e.printStackTrace();
    }
  }
}
