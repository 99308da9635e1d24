package unnamed;

import android.net.Uri;
import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ImageClearClickListener implements View.OnClickListener {
  private ActionView actionView;

  public ImageClearClickListener(ActionView owner) {
    actionView = owner;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public final void onClick(View v) {
    // Drops the image URI, empties the preview bitmap and hides the clear button,
    // since nothing is left to clear.
    ActionView.setPhotoUri(this.actionView,(Uri)null);
    ActionView.getImageHolder(this.actionView).image.setImageBitmap(null);
    ActionView.getImageHolder(this.actionView).clearButton.setVisibility(View.GONE);
  }
}
