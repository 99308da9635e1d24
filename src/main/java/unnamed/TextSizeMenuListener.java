/*
 * Menu handler that reads the txtSize style from the htmlshow preferences, preselects the matching
 * entry and shows a single-choice dialog of small, medium and large sizes. The choice is handled
 * by TextSizeChoiceListener, which gets this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class TextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentView;

  public TextSizeMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public final boolean onMenuItemClick(MenuItem item)
  {
    int style = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
    // Small maps to index 0 and Medium to 1; any other stored style, Large included, maps to 2,
    // and a missing key reads as Small.
    int checked;
    if (style == android.R.style.TextAppearance_Small)
      checked = 0;
    else
      if (style == android.R.style.TextAppearance_Medium)
        checked = 1;
      else
        checked = 2;
    CharSequence[] sizes = {
    		this.contentView.context.getString(R.string.content_text_small), 
    		this.contentView.context.getString(R.string.content_text_medium), 
    		this.contentView.context.getString(R.string.content_text_large)
    		};
    // The shown dialog is kept on contentView.dialog.
    this.contentView.dialog = new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.icon).setTitle(R.string.content_text_size).setSingleChoiceItems(sizes, checked, new TextSizeChoiceListener(this)).show();
    return false;
  }
}
