/*
 * Runnable that creates and shows an AlertDialog from the builder given at construction, wherever
 * the runnable is posted.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class DialogShowTask
  implements Runnable
{
  private AlertDialog.Builder dialogBuilder;

  public DialogShowTask(ContentShowView contentView, AlertDialog.Builder dialogBuilder)
  {
    this.dialogBuilder = dialogBuilder;
  }

  public final void run()
  {
    this.dialogBuilder.create().show();
  }
}
