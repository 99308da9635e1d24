/*
 * Fetches one page of the gallery view's request in the background and marks the view as loading
 * while it runs. On success it calls the view's load-finished hook. A failed status or a thrown
 * exception is posted to the view's handler as a runnable, so the status update or the retry
 * dialog runs on the handler's thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGalleryView;

public final class GalleryLoadRunnable implements Runnable {
  final CListGalleryView galleryView;

  public GalleryLoadRunnable(CListGalleryView owner) {
    this.galleryView = owner;
  }

  @Override
  public final void run() {
    CListGalleryView.setLoading(this.galleryView, true);
    try {
      // The page number and page size come from the view, so nextPage must be called before this
      // runs to load a later page.
      CListGalleryView.setResult(this.galleryView, AddressService.fetchPage(CListGalleryView.getActivity(this.galleryView), CListGalleryView.getRequest(this.galleryView), "", CListGalleryView.getPage(this.galleryView), 0, CListGalleryView.getPageSize(this.galleryView)));

      CListGalleryView.setRequestPending(this.galleryView, false);
      // The progress dialog is dismissed before the outcome is checked.
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      if (!CListGalleryView.getResult(this.galleryView).status.success) {
        JsonStatusParser value = CListGalleryView.getResult(this.galleryView).status;
        final String text = CListGalleryView.getResult(this.galleryView).status.message;
        this.galleryView.handler.post(new GalleryResultRunnable(this,value,text));
      } else {
        CListGalleryView.onLoadFinished(this.galleryView);
      }
    }
    catch (final Exception e)
    {
      // On an exception the loading flag is cleared here so that a retry or a later page request
      // is not blocked.
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      CListGalleryView.setLoading(this.galleryView, false);

      this.galleryView.handler.post(new GalleryErrorDialogRunnable(this,e));
    }
  }
}
