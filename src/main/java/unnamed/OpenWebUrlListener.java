package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class OpenWebUrlListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public OpenWebUrlListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  /**
   * Opens webUrl with ACTION_VIEW. A null webUrl makes the click a no-op. Returning false leaves
   * the menu click unconsumed.
   */
  public final boolean onMenuItemClick(MenuItem arg0)
  {
    if (this.contentView.webUrl != null)
    {
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(this.contentView.webUrl));
      this.contentView.context.startActivity(localIntent);
    }
    return false;
  }
}
