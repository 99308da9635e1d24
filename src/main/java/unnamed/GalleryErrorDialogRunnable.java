/*
 * Shows, on the thread that runs it, a dialog with the app icon, the app title and the load
 * exception's message. Its retry and exit buttons are wired to the two error dialog listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CListGalleryView;

final class GalleryErrorDialogRunnable implements Runnable {
  /**
   * Package-visible so the button listeners can reach the gallery view.
   */
  final GalleryLoadRunnable loader;
  private Exception error;

  GalleryErrorDialogRunnable(GalleryLoadRunnable loader, final Exception error) {
    this.loader = loader;
    this.error = error;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
    // Any failure while building or showing the dialog is swallowed, and no dialog appears.
    try {
      new AlertDialog.Builder(CListGalleryView.getActivity(this.loader.galleryView))
      .setIcon(R.drawable.icon)
      .setTitle(R.string.app_title)
      .setMessage(this.error.getMessage())
      .setPositiveButton(R.string.retry_string, new ErrorDialogRetryListener(this))
      .setNegativeButton(R.string.exit_string, new ErrorDialogCancelListener(this))
      .show();
    } catch (Exception e)
    {
    }
  }
}
