/*
 * Opens the action of a tapped gallery group. The group at the clicked position is looked up in
 * the gallery view's group list, and its first action marked selected is chosen, or its first
 * action when none is marked. That action is passed to ActionRouter with the gallery view's
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
  private CListGalleryView galleryView;

  public GalleryItemClickListener(CListGalleryView owner)
  {
    this.galleryView = owner;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Clicks at positions at or past the end of the list are ignored.
    if ((CListGalleryView.getGroups(this.galleryView).size() <= 0) || (CListGalleryView.getGroups(this.galleryView).size() <= position)) return;
    GalleryGroup group = (GalleryGroup) CListGalleryView.getGroups(this.galleryView).get(position);
    if ((group.actions == null) || (group.actions.size() <= 0)) return;
    
    // This is the default when no action has its selected flag set.
    ActionItem action = (ActionItem) group.actions.get(0);
    for (int i = 0; i < group.actions.size(); i++) {
      if (((ActionItem) group.actions.get(i)).selected) {
        action = (ActionItem) group.actions.get(i);
        break;
      }
    }
    if (action != null) {
      ActionRouter.route(CListGalleryView.getActivity(this.galleryView),action,null);
    }
  }
}
