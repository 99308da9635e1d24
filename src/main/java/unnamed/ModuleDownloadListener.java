package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.view.ModulePageView;

/**
 * Asks the user for confirmation before a file download.
 */
public final class ModuleDownloadListener implements DownloadListener
{
  public ModuleDownloadListener(ModulePageView view) {}

  /**
   * The dialog is built on the application's current activity. Only the confirm listener receives
   * the url.
   */
  public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
      new AlertDialog.Builder(MyApplication.context).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadOkListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
