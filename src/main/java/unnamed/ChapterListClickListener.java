/*
 * Answers a choice in a list dialog built from a page's actions: an index inside the action list
 * routes that action, and the entry just past the list starts content loading on a new thread
 * unless hideRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ChapterListClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] dialogItems;
  private JsonStatusParser pageData;
  private ContentShowView contentView;

  public ChapterListClickListener(ContentShowView contentView, JsonStatusParser pageData, Context context, CharSequence[] dialogItems)
  {
    this.contentView = contentView;
    this.pageData = pageData;
    this.context = context;
    this.dialogItems = dialogItems;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  // Example: with three actions, which 0 to 2 routes actions.get(which) with a null third
	  // argument, and which 3 is tested by the next branch.
	  if (which < this.pageData.actions.size()){
		  ActionRouter.route(this.context, (ActionItem)this.pageData.actions.get(which), null);
	  }
	  // the entry right after the items loads the next page
	  else if ((which == this.pageData.actions.size()) && (!this.pageData.hideRetry))
	  {
		  new Thread(this.contentView.loadContent).start();
	  }
	  else{
		  CharSequence[] items = this.dialogItems;
	  }
  }
}
