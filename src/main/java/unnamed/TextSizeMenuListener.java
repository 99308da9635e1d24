package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class TextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentView;

  public TextSizeMenuListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem arg0)
  {
    // A missing preference counts as the small text style.
    int i = this.contentView.context.getSharedPreferences("htmlshow", 0).getInt("txtSize", android.R.style.TextAppearance_Small);
    int j;
    // Maps the stored style to a dialog index: small is 0, medium is 1, any other value is 2.
    if (i == android.R.style.TextAppearance_Small)
      j = 0;
    else
      if (i == android.R.style.TextAppearance_Medium)
        j = 1;
      else
        j = 2;
    CharSequence[] arrayOfCharSequence = {
    		this.contentView.context.getString(R.string.content_text_small), 
    		this.contentView.context.getString(R.string.content_text_medium), 
    		this.contentView.context.getString(R.string.content_text_large)
    		};
    // The stored size is preselected, and the shown dialog is kept on the view.
    this.contentView.dialog = new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.icon).setTitle(R.string.content_text_size).setSingleChoiceItems(arrayOfCharSequence, j, new TextSizeChoiceListener(this)).show();
    return false;
  }
}
