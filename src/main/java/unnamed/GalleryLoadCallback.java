/*
 * When a load finishes, hands the gallery view's current result to its activity's updateView.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGalleryView;

public final class GalleryLoadCallback implements GalleryLoadListener {
  private CListGalleryView galleryView;

  public GalleryLoadCallback(CListGalleryView owner) {
    galleryView = owner;
  }

  @Override
  public final void onLoad() {
    CListGalleryView.getActivity(this.galleryView).updateView(CListGalleryView.getResult(this.galleryView));
  }
}
