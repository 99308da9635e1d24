/*
 * Fetches the first page of 20 comments for an ActionItem on a background thread while a loading
 * dialog shows. On the UI thread it then either opens BaseActivity carrying the result and the
 * action's ids as extras or, for a negative openMode, binds a WeShopCommentListView to the result
 * and adds it to the given container. The constructor shows the dialog, and onPostExecute
 * dismisses it after reporting success or failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;
import cqmsw.zsq.client3790805.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask
{

    private Context context;
    private ActionItem actionItem;
    /**
     * 0 calls startActivity, and 1 calls startActivityForResult with request code 60234. Other
     * non-negative values build the intent but start nothing, and negative values embed the view
     * in container instead.
     */
    private int openMode;
    private LoadingDialog loadingDialog;
    /**
     * Written by loadComments on the worker thread and read in onPostExecute. It stays null if the
     * request throws, since a task runs only once.
     */
    private CommentListResult result;
    private Intent intent;
    private ChildPopupArgs innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadComments();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        CommentListResult commentlistresult = (CommentListResult)loaded;
        // The argument is the same object that loadComments returned from result, so this check
        // and the later reads of result see one value.
        if (commentlistresult != null)
        {
            if (commentlistresult.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Comment", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepInHistory, the opened screen is not kept in the back stack once
                    // the user leaves it.
                    if (!actionItem.keepInHistory)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (openMode == 0)
                    {
                        context.startActivity(intent);
                    } else
                    if (openMode == 1)
                    {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else
                {
                    WeShopCommentListView weshopcommentlistview = new WeShopCommentListView(context);
                    weshopcommentlistview.setLayoutParams(layoutParams);
                    // The inline branch casts context to BaseActivity, so it needs the task to be
                    // created from one.
                    weshopcommentlistview.bindData((BaseActivity)context, actionItem, result);
                    container.addView(weshopcommentlistview);
                }
            } else
            {
                ActionRouter.showError((Activity)context, result.status.message, result.status);
            }
        } else
        {
            ActionRouter.showError((Activity)context, context.getString(R.string.load_failed_string), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(commentlistresult);
    }

    public CommentLoadTask(Context context1, ActionItem actionitem, int i, ChildPopupArgs childpopupargs, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        context = context1;
        actionItem = actionitem;
        openMode = i;
        innerItem = childpopupargs;
        container = layoutrelative;
        layoutParams = layoutparams;
        loadingDialog = LoadingDialog.create(context1);
        loadingDialog.show();
    }

    private CommentListResult loadComments()
    {
        try
        {
            // moduleType 222 uses the item-comment endpoint, and any other type uses the general
            // one. Both ask for page 1 with 20 entries.
            if (actionItem.moduleType == 222)
            {
                result = AddressService.fetchItemComments(context, actionItem.actionParam, 1, 20);
            } else
            {
                result = AddressService.fetchComments(context, actionItem.actionParam, 1, 20);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return result;
    }
}
