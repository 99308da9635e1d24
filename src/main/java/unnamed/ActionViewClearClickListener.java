/*
 * Resets the owning ActionView's photo when the attached view is clicked. The stored photo URI is
 * cleared, the placeholder is shown and the preview is removed from the layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ActionViewClearClickListener implements View.OnClickListener {
  private ActionView actionView;

  public ActionViewClearClickListener(ActionView owner) {
    actionView = owner;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public final void onClick(View v) {
    ActionView.setPhotoUri(this.actionView,(Uri)null);
    ActionView.getPlaceholderView(this.actionView).setVisibility(View.VISIBLE);
    // GONE rather than INVISIBLE, so the hidden preview no longer takes up space.
    ActionView.getPreviewView(this.actionView).setVisibility(View.GONE);
  }
}
