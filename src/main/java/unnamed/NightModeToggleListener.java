package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class NightModeToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public NightModeToggleListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // bool holds the value from before the flip, so the title below reflects the new state.
    boolean bool = localSharedPreferences.getBoolean("NightMode", false);
    localEditor.putBoolean("NightMode", !bool);
    localEditor.commit();
    if (!bool)
      paramMenuItem.setTitle(this.contentView.context.getString(R.string.content_day_mode));
    else
      paramMenuItem.setTitle(this.contentView.context.getString(R.string.content_night_mode));
    // The flag is committed before content reloads from page 1 on a new thread.
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
