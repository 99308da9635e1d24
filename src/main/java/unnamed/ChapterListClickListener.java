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

  public ChapterListClickListener(ContentShowView paramContentShowView, JsonStatusParser paramPageResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.contentView = paramContentShowView;
    this.pageData = paramPageResult;
    this.context = paramContext;
    this.dialogItems = paramArrayOfCharSequence;
  }

  /**
   * Positions below the action count open that action. Position equal to the count loads more
   * unless isEnd is set. Any later position has no effect.
   */
  public final void onClick(DialogInterface dialog, int paramInt)
  {
	  if (paramInt < this.pageData.actions.size()){
		  ActionRouter.route(this.context, (ActionItem)this.pageData.actions.get(paramInt), null);
	  }
	  // the entry right after the items loads the next page
	  else if ((paramInt == this.pageData.actions.size()) && (!this.pageData.hideRetry))
	  {
		  // The load runs on its own thread, not on the thread delivering the dialog click.
		  new Thread(this.contentView.loadContent).start();
	  }
	  else{
		  CharSequence[] items = this.dialogItems;
	  }
  }
}
