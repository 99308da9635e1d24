/*
 * Handles the retry button of the gallery load error dialog. It shows the gallery view's progress
 * dialog again and starts the view's load runnable on a new thread, repeating the request.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
  private GalleryErrorDialogRunnable dialog;

  ErrorDialogRetryListener(GalleryErrorDialogRunnable s) {
    this.dialog = s;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    CListGalleryView.getProgressDialog(this.dialog.loader.galleryView).show();
    new Thread(CListGalleryView.getLoadRunnable(this.dialog.loader.galleryView)).start();
  }
}
