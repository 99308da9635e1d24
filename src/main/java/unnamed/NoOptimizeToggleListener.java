package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class NoOptimizeToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public NoOptimizeToggleListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // Flips between 0 and 1: stored 0 gives 1, stored 1 gives 0, and a missing value counts as 0.
    int i = (1 + localSharedPreferences.getInt("NoOptimize", 0)) % 2;
    localEditor.putInt("NoOptimize", i);
    localEditor.commit();
    // The title follows the value just saved.
    if (i == 0)
      paramMenuItem.setTitle(this.contentView.context.getString(R.string.content_original_page));
    else
      paramMenuItem.setTitle(this.contentView.context.getString(R.string.content_optimized_page));
    // The value is committed before content reloads from page 1 on a new thread.
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
