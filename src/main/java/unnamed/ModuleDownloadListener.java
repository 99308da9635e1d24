/*
 * Intercepts a web view download by showing a confirmation dialog built on the application
 * context. OK hands the download URL to DownloadOkListener, and Cancel goes to
 * DownloadCancelListener.
 */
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
  /**
   * The page view argument is not kept.
   */
  public ModuleDownloadListener(ModulePageView view) {}

  public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
      // Only the URL is passed on; the user agent, content disposition, MIME type and length are
      // not used.
      new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(R.string.download_prompt_message).setPositiveButton(R.string.ok_string, new DownloadOkListener(this, url)).setNegativeButton(R.string.cancel_string, new DownloadCancelListener(this)).show();
  }
}
