/*
 * Menu handler that opens the content view's webUrl with an ACTION_VIEW intent so the system picks
 * an app to view it; when webUrl is null the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class OpenWebUrlListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public OpenWebUrlListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public final boolean onMenuItemClick(MenuItem item)
  {
    if (this.contentView.webUrl != null)
    {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(this.contentView.webUrl));
      this.contentView.context.startActivity(intent);
    }
    return false;
  }
}
