/*
 * Reacts to selection changes in the gallery list. It toggles whether the activity's popup window
 * accepts touches. When the last item of the pages loaded so far is selected, it starts loading
 * the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.view.CListGalleryView;

public final class GalleryPageSelectedListener implements AdapterView.OnItemSelectedListener
{
  private FavListResult pageData;
  private CListGalleryView galleryView;

  public GalleryPageSelectedListener(CListGalleryView owner, FavListResult v)
  {
    galleryView = owner;
    pageData = v;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // Only the first position leaves the popup touchable.
    if (position == 0) {
      CListGalleryView.getActivity(this.galleryView).popupWindow.setTouchable(true);
    } else {
      CListGalleryView.getActivity(this.galleryView).popupWindow.setTouchable(false);
    }
    // This is the index of the last loaded item. It uses the larger of the group and row counts in
    // the result given at construction as the items per page; with 10 groups on page 2 it is 19.
    int needInsert = Math.max(this.pageData.groups.size(), this.pageData.rows.size()) * CListGalleryView.getPage(this.galleryView) - 1;
    // The next page is requested only while below the total page count and while no load is
    // running. Resetting is cleared so that the update step appends the new page instead of
    // clearing the lists.
    if ((needInsert == position) && (CListGalleryView.getPage(this.galleryView) < CListGalleryView.getTotalPages(this.galleryView)) && (!CListGalleryView.isLoading(this.galleryView))) {
      CListGalleryView.setResetting(this.galleryView, false);
      CListGalleryView.nextPage(this.galleryView);
      new Thread(CListGalleryView.getLoadRunnable(this.galleryView)).start();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
  }
}
