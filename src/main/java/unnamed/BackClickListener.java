/*
 * Handles a back click on the content view: while its history holds more than one entry it steps
 * back, otherwise it finishes the view's context.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class BackClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;

  public BackClickListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public final void onClick(View view)
  {
    if (this.contentView.historyback.size() > 1)
      this.contentView.back();
    else
      this.contentView.context.finish();
  }
}
