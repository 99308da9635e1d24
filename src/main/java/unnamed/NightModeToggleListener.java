/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, relabels the menu item,
 * and reloads content from page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class NightModeToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public NightModeToggleListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    // nightMode holds the value from before the flip, so the title below reflects the new state.
    boolean nightMode = prefs.getBoolean("NightMode", false);
    editor.putBoolean("NightMode", !nightMode);
    // commit writes synchronously, so the new value is stored before the reload thread starts.
    editor.commit();
    // Example: a stored false becomes true and the item takes the day-mode title.
    if (!nightMode)
      item.setTitle(this.contentView.context.getString(R.string.content_day_mode));
    else
      item.setTitle(this.contentView.context.getString(R.string.content_night_mode));
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    // Returning false leaves the click unconsumed, so normal menu handling still runs.
    return false;
  }
}
