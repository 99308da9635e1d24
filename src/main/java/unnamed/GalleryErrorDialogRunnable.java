package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CListGalleryView;

final class GalleryErrorDialogRunnable implements Runnable {
  final GalleryLoadRunnable loader;
  private Exception error;

  GalleryErrorDialogRunnable(GalleryLoadRunnable gr, final Exception localException) {
    this.loader = gr;
    this.error = localException;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
    // Offers retry or cancel for a failed load. Any exception while building or showing the dialog
    // is ignored.
    try {
      new AlertDialog.Builder(CListGalleryView.getActivity(this.loader.galleryView))
      .setIcon(2130837672)
      .setTitle(2131165224)
      .setMessage(this.error.getMessage())
      .setPositiveButton(2131165223, new ErrorDialogRetryListener(this))
      .setNegativeButton(2131165225, new ErrorDialogCancelListener(this))
      .show();
    } catch (Exception localException1)
    {
    }
  }
}
