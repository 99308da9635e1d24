/*
 * Fetches one item's detail on a background thread behind a loading dialog. On the UI thread it
 * then opens BaseActivity with the detail under "WeShopItemInfo" plus the action's ids or, for a
 * negative openMode, adds a CommodityDetailPageView bound to it into the container. A null result
 * or an unsuccessful status goes to ActionRouter.showError instead, and the dialog is dismissed on
 * every path through onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;
import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask
{

    private Context context;
    private ActionItem actionItem;
    /**
     * 0 launches with startActivity, and 1 with startActivityForResult and request code 60234.
     * Other non-negative values only build the intent, and negative values render inline.
     */
    private int openMode;
    private LoadingDialog loadingDialog;
    /**
     * Filled by loadItemDetail. It remains null when the request or the ItemDetailResult
     * constructor throws.
     */
    private ItemDetailResult result;
    private Intent intent;
    private ChildPopupArgs innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadItemDetail();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        ItemDetailResult itemdetailresult = (ItemDetailResult)loaded;
        // Checks the result field. loaded is the same object and is only handed on to super.
        if (result != null)
        {
            if (result.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepInHistory)
                    {
                        // Without keepInHistory, the opened screen is finished and dropped from
                        // the back stack once the user navigates away.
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
                    CommodityDetailPageView weshopdetailpageview = new CommodityDetailPageView(context);
                    weshopdetailpageview.setLayoutParams(layoutParams);
                    // Needs context to be a BaseActivity, or the cast fails.
                    weshopdetailpageview.bindData((BaseActivity)context, actionItem, result);
                    container.addView(weshopdetailpageview);
                }
            } else
            {
                // An unsuccessful status shows the message the response carried.
                ActionRouter.showError((Activity)context, result.status.message, result.status);
            }
        } else
        {
            ActionRouter.showError((Activity)context, context.getString(R.string.load_failed_string), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(itemdetailresult);
    }

    public ItemDetailLoadTask(Context context1, ActionItem actionitem, int i, ChildPopupArgs childpopupargs, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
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

    private ItemDetailResult loadItemDetail()
    {
        try
        {
            Context context1 = context;
            String s = actionItem.actionParam;
            // The detail query is just actionParam, appended without encoding, followed by the
            // common parameters. No paging arguments are added.
            String url = UrlBuilder.getBaseUrl(context1, "") + "/weshop/item/WsItemDetails." + UrlBuilder.extension + "?" + s + UrlBuilder.getCommonParams(context1);
            result = new ItemDetailResult(HttpClient.request(context1, url, 0, true, false));
        }
        catch (Exception exception)
        {
            // The failure is only logged. The dialog stays up until onPostExecute, which then
            // reports the load failure if result is still null.
            exception.printStackTrace();
        }
        return result;
    }
}
