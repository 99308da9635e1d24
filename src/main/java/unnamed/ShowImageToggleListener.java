/*
 * Menu handler that toggles the ShowImg value in the htmlshow preferences between 0 and 1,
 * relabels the menu item, and reloads content from page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ShowImageToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public ShowImageToggleListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    // The default is 1, so a missing key flips to 0; (1 + v) % 2 maps 0 to 1 and 1 to 0.
    int showImages = (1 + prefs.getInt("ShowImg", 1)) % 2;
    editor.putInt("ShowImg", showImages);
    editor.commit();
    if (showImages == 0)
      item.setTitle(this.contentView.context.getString(R.string.content_show_images));
    else
      item.setTitle(this.contentView.context.getString(R.string.content_hide_images));
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    // Returning false leaves the click unconsumed for normal menu handling.
    return false;
  }
}
