/*
 * Merges a newly fetched page into the gallery view's lists and refreshes its list view. The view
 * holds either groups or rows. A reset empties both lists, while a paged load first drops a
 * trailing progress item. The page's groups, or its rows if it has no groups, are then appended.
 * Page 1 installs a new adapter, and later pages push the grown list into the existing adapter.
 * The run ends by passing the result to the activity and clearing the loading flag. It touches the
 * list view and its adapters, so it runs on the UI thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateRunnable implements Runnable {
  private CListGalleryView galleryView;

  public GalleryUpdateRunnable(CListGalleryView owner) {
    this.galleryView = owner;
  }

  @Override
  public final void run() {
    // When resetting, both lists are emptied and the new page replaces everything.
    if (CListGalleryView.isResetting(this.galleryView))
    {
      CListGalleryView.getGroups(this.galleryView).clear();
      CListGalleryView.getRows(this.galleryView).clear();
    } 
    else {
      // A trailing ProgressItem is removed before the new page is appended, so it does not end up
      // in the middle of the list.
      if ((CListGalleryView.getGroups(this.galleryView).size() > 0) && ((CListGalleryView.getGroups(this.galleryView).get(CListGalleryView.getGroups(this.galleryView).size() - 1) instanceof ProgressItem))) {
        CListGalleryView.getGroups(this.galleryView).remove(CListGalleryView.getGroups(this.galleryView).size() - 1);
        // With a total of one page, the existing adapter is given the trimmed list and notified at
        // once.
        if (CListGalleryView.getTotalPages(this.galleryView) == 1) {
          GalleryItemAdapter adapter = (GalleryItemAdapter) CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.groups = CListGalleryView.getGroups(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }

      // Rows get the same trim, using ProgressRowItem and GalleryRowAdapter.
      if ((CListGalleryView.getRows(this.galleryView).size() > 0) && ((CListGalleryView.getRows(this.galleryView).get(CListGalleryView.getRows(this.galleryView).size() - 1) instanceof ProgressRowItem))) {
        CListGalleryView.getRows(this.galleryView).remove(CListGalleryView.getRows(this.galleryView).size() - 1);
        if (CListGalleryView.getTotalPages(this.galleryView) == 1) {
          GalleryRowAdapter adapter = (GalleryRowAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.rows = CListGalleryView.getRows(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }

    }

    // When both lists are empty, which is always the case after a reset, the result's total goes
    // to updateTotalCount; otherwise it goes to setTotalPages.
    if ((CListGalleryView.getGroups(this.galleryView).size() <= 0) && (CListGalleryView.getRows(this.galleryView).size() <= 0))
      galleryView.updateTotalCount(CListGalleryView.getResult(this.galleryView).totalCount);
    else {
      CListGalleryView.setTotalPages(this.galleryView, CListGalleryView.getResult(this.galleryView).totalCount);
    }

    // Groups take precedence, and rows are merged only when the page has no groups.
    if (CListGalleryView.getResult(this.galleryView).groups.size() > 0) {
      for (GalleryGroup group : (ArrayList<GalleryGroup>) CListGalleryView.getResult(this.galleryView).groups) {
        CListGalleryView.getGroups(this.galleryView).add(group);
      }
      int i = CListGalleryView.getResult(this.galleryView).pageInfo.pageSize;
      CListGalleryView.getPage(this.galleryView);
      // From page 2 on, the list view must already hold a GalleryItemAdapter. Any failure here,
      // such as a ClassCastException, is swallowed, and the list is then not refreshed.
      if (CListGalleryView.getPage(this.galleryView) > 1) try {
          GalleryItemAdapter adapter = (GalleryItemAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.groups = CListGalleryView.getGroups(this.galleryView);
          adapter.notifyDataSetChanged();
        } catch (Exception error)
        {
        }
      else
        CListGalleryView.getListView(this.galleryView).setAdapter(new GalleryItemAdapter(this.galleryView,CListGalleryView.getActivity(this.galleryView)));
    }
    else if (CListGalleryView.getResult(this.galleryView).rows.size() > 0) {
      for (GalleryRow row : (ArrayList<GalleryRow>) CListGalleryView.getResult(this.galleryView).rows) {
        CListGalleryView.getRows(this.galleryView).add(row);
      }
      int i = CListGalleryView.getResult(this.galleryView).pageInfo.pageSize;
      CListGalleryView.getPage(this.galleryView);
      // The row path follows the group path: from page 2 on it updates the existing
      // GalleryRowAdapter and swallows any failure.
      if (CListGalleryView.getPage(this.galleryView) > 1) try {
          GalleryRowAdapter adapter = (GalleryRowAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.rows = CListGalleryView.getRows(this.galleryView);
          adapter.notifyDataSetChanged();
        } catch (Exception error)
        {
        }
      else {
        // Page 1 gets a fresh adapter built from the gallery view, replacing whatever adapter was
        // set before.
        CListGalleryView.getListView(this.galleryView).setAdapter(new GalleryRowAdapter(this.galleryView,CListGalleryView.getActivity(this.galleryView)));
      }
    }

    // The activity is updated and the loading flag cleared even when the page added nothing.
    CListGalleryView.getActivity(this.galleryView).updateView(CListGalleryView.getResult(this.galleryView));
    CListGalleryView.setLoading(this.galleryView, false);
  }
}
