/*
 * Handles the exit button of the gallery load error dialog by finishing the gallery view's
 * activity, reached through the dialog runnable's loader, whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
  private GalleryErrorDialogRunnable dialog;

  ErrorDialogCancelListener(GalleryErrorDialogRunnable s) {
    dialog = s;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGalleryView.getActivity(this.dialog.loader.galleryView).finish();
  }
}
