package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ShowImageToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public ShowImageToggleListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // A missing value counts as 1, so the first click stores 0. After that, clicks alternate 0 and
    // 1.
    int i = (1 + localSharedPreferences.getInt("ShowImg", 1)) % 2;
    localEditor.putInt("ShowImg", i);
    localEditor.commit();
    if (i == 0)
      paramMenuItem.setTitle(this.contentView.context.getString(R.string.content_show_images));
    else
      paramMenuItem.setTitle(this.contentView.context.getString(R.string.content_hide_images));
    // The value is committed before content reloads from page 1 on a new thread.
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
