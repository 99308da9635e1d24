/*
 * Runnable that shows an alert on the shake view's activity with the shake-failed message and a
 * single exit button handled by ShakeErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CShakeView;

public final class ShakeErrorDialogTask
  implements Runnable
{
  private CShakeView shakeView;

  public ShakeErrorDialogTask(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(R.string.shake_failed_string).setNegativeButton(R.string.exit_string, new ShakeErrorCancelListener(this)).show();
    }
    catch (Exception e)
    {
      // Errors while showing the dialog are printed and not rethrown.
      e.printStackTrace();
    }
  }
}
