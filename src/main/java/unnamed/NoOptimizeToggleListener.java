/*
 * Menu handler that toggles the NoOptimize value in the htmlshow preferences between 0 and 1,
 * relabels the menu item, and reloads content from page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class NoOptimizeToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public NoOptimizeToggleListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    // (1 + stored) % 2 maps 0 to 1 and 1 to 0; a missing key reads as 0 and becomes 1.
    int noOptimize = (1 + prefs.getInt("NoOptimize", 0)) % 2;
    editor.putInt("NoOptimize", noOptimize);
    editor.commit();
    if (noOptimize == 0)
      item.setTitle(this.contentView.context.getString(R.string.content_original_page));
    else
      item.setTitle(this.contentView.context.getString(R.string.content_optimized_page));
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    // Returning false leaves the click unconsumed for normal menu handling.
    return false;
  }
}
