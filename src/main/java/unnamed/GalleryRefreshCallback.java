/*
 * Forwards a reload request to the gallery view's reload, with no checks of its own.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGalleryView;

public final class GalleryRefreshCallback implements GalleryRefreshListener {
  private CListGalleryView galleryView;

  public GalleryRefreshCallback(CListGalleryView owner) {
    galleryView = owner;
  }

  @Override
  public final void onReload() {
    CListGalleryView.reload(galleryView);
  }
}
