package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CShakeView;

public final class ShakeErrorDialogTask
  implements Runnable
{
  private CShakeView shakeView;

  public ShakeErrorDialogTask(CShakeView paramCShakeView)
  {
    this.shakeView = paramCShakeView;
  }

  /**
   * Shows an error dialog with a single negative button. Any exception while building or showing
   * it is logged and ignored.
   */
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeErrorCancelListener(this)).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
