/*
 * Opens the image dialog activity from the ActionView's host activity and passes the tapped form
 * row's source ID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

public final class CardAvatarClickListener implements View.OnClickListener
{
  private ActionView actionView;
  private FormItem item;

  public CardAvatarClickListener(ActionView owner, FormItem row) {
    actionView = owner;
    item = row;
  }

  @Override
  public final void onClick(View v)
  {
    // The target class is given by name, so renaming that activity breaks this only at run time.
    Intent intent = new Intent().setClassName(ActionView.getHostActivity(this.actionView),"cqmsw.zsq.client3790805.ImageViewDialogActivity");
    // Only the row's source ID is passed on to the image dialog activity.
    intent.putExtra("SourceID",this.item.sourceId);
    ActionView.getHostActivity(this.actionView).startActivity(intent);
  }
}
