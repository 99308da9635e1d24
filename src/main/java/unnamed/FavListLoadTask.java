/*
 * Requests the first page of 20 favourites for an ActionItem on a background thread behind a
 * loading dialog. On the UI thread it then either opens BaseActivity with the list under the
 * "ListInfo" extra plus the action's ids or, when openMode is negative, adds a CListView bound to
 * the list into the given container. A null result or a status that is not success ends in
 * ActionRouter.showError, and the dialog is dismissed on every path through onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;
import cqmsw.zsq.client3790805.view.CListView;

public final class FavListLoadTask extends AsyncTask
{

    private Context context;
    private ActionItem actionItem;
    /**
     * 0 starts the activity, and 1 starts it for result with request code 60234. Larger values
     * start nothing, and negative values build the inline view.
     */
    private int openMode;
    private LoadingDialog loadingDialog;
    /**
     * Set only by loadFavList. It remains null when the request or the FavListResult constructor
     * throws.
     */
    private FavListResult listResult;
    private Intent intent;
    private ChildPopupArgs innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadFavList();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        FavListResult favlistresult = (FavListResult)loaded;
        // Checks the listResult field. loaded is the same object and is only handed on to super.
        if (listResult != null)
        {
            if (listResult.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", listResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepInHistory)
                    {
                        // FLAG_ACTIVITY_NO_HISTORY drops the new screen from the back stack once
                        // the user leaves it.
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
                    CListView clistview = new CListView(context);
                    clistview.setLayoutParams(layoutParams);
                    clistview.bindData((BaseActivity)context, actionItem, listResult);
                    container.addView(clistview);
                }
            } else
            {
                // A failed status shows the server's own message together with the status object.
                ActionRouter.showError((Activity)context, listResult.status.message, listResult.status);
            }
        } else
        {
            ActionRouter.showError((Activity)context, context.getString(R.string.load_failed_string), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(favlistresult);
    }

    public FavListLoadTask(Context context1, ActionItem actionitem, int i, ChildPopupArgs childpopupargs, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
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

    private FavListResult loadFavList()
    {
        try
        {
            Context context1 = context;
            String s = actionItem.actionParam;
            // actionParam is appended as is, with no encoding, as the start of the query. It is
            // followed by fixed paging (CurrentPage=1, PageSize=20) and then the common
            // parameters.
            String url = UrlBuilder.getBaseUrl(context1, "") + "/weshop/item/WsItemFavList." + UrlBuilder.extension + "?" + s + "&CurrentPage=1&PageSize=20" + UrlBuilder.getCommonParams(context1);
            listResult = new FavListResult(HttpClient.request(context1, url, 0, true, false));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Any exception is logged and the dialog closed here. listResult keeps its earlier
            // value, so onPostExecute shows the load-failed message when it is still null.
            loadingDialog.dismiss();
        }
        return listResult;
    }
}
