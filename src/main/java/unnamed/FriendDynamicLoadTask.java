/*
 * Loads the first page of 20 friend-activity entries in the background behind a loading dialog;
 * the request takes no parameters from the ActionItem. On the UI thread, a successful result is
 * either passed to a new BaseActivity under "FriendDynamicList" along with the action's ids or,
 * for a negative openMode, shown in a WeShopFriendDynamicView added to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask
{

    private Context context;
    private ActionItem actionItem;
    /**
     * Chooses the outcome: 0 calls startActivity, and 1 calls startActivityForResult with code
     * 60234. Other non-negative values launch nothing, and negative values give the inline view.
     */
    private int openMode;
    private LoadingDialog loadingDialog;
    private FriendDynamicResult result;
    private Intent intent;
    private ChildPopupArgs innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadFriendDynamic();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        FriendDynamicResult friendresult = (FriendDynamicResult)obj;
        // Tests the result field rather than obj. doInBackground returns that same field, so both
        // hold one object.
        if (result != null)
        {
            if (result.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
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
                    WeShopFriendDynamicView weshopfrienddynamicview = new WeShopFriendDynamicView(context);
                    weshopfrienddynamicview.setLayoutParams(layoutParams);
                    // The view is bound with the activity and the result only; the ActionItem is
                    // not passed to it.
                    weshopfrienddynamicview.bindData((BaseActivity)context, result);
                    container.addView(weshopfrienddynamicview);
                }
            } else
            {
                ActionRouter.showError((Activity)context, result.status.message, result.status);
            }
        } else
        {
            // A null result, from a thrown request, shows the generic load-failed string with no
            // status.
            ActionRouter.showError((Activity)context, context.getString(R.string.load_failed_string), null);
        }
        // Reached after every branch above, so the dialog closes on success and on error alike.
        loadingDialog.dismiss();
        super.onPostExecute(friendresult);
    }

    public FriendDynamicLoadTask(Context context, ActionItem actionitem, int mode, ChildPopupArgs childpopupargs, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        this.context = context;
        actionItem = actionitem;
        openMode = mode;
        innerItem = childpopupargs;
        container = layoutrelative;
        layoutParams = layoutparams;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    private FriendDynamicResult loadFriendDynamic()
    {
        try
        {
            result = AddressService.fetchFriendDynamics(context, 1, 20);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Logs the failure and closes the dialog. result stays null, which onPostExecute
            // reports as a load failure.
            loadingDialog.dismiss();
        }
        return result;
    }
}
