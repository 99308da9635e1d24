/*
 * Loads a home-page result for the ActionItem's actionParam, page 1 of 20, in the background
 * behind a loading dialog. On the UI thread, a successful result either launches BaseActivity with
 * it under "HomePage" plus the action's ids or, when openMode is negative, is bound to a
 * WeShopPersonalCenterView added to the container. Failures go to ActionRouter.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;
import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask extends AsyncTask
{

    private Context context;
    private ActionItem actionItem;
    /**
     * 0 calls startActivity, and 1 calls startActivityForResult with 60234. Other non-negative
     * values launch nothing, and negative values give the inline view.
     */
    private int openMode;
    private LoadingDialog loadingDialog;
    /**
     * Set by loadPersonalCenter and read in onPostExecute. It stays null if fetchHomePage throws,
     * since a task runs only once.
     */
    private HomePageResult result;
    private Intent intent;
    private ChildPopupArgs innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadPersonalCenter();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        HomePageResult homePage = (HomePageResult)obj;
        // result is the field doInBackground returned, so it is the same object as obj.
        if (result != null)
        {
            if (result.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HomePage", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepInHistory)
                    {
                        // Keeps the launched screen out of the back stack once the user leaves it.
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
                    WeShopPersonalCenterView weshoppersonalcenterview = new WeShopPersonalCenterView(context);
                    weshoppersonalcenterview.setLayoutParams(layoutParams);
                    // Casts context to BaseActivity, so inline display needs the task to be
                    // started from one.
                    weshoppersonalcenterview.bindData((BaseActivity)context, actionItem, result);
                    container.addView(weshoppersonalcenterview);
                }
            } else
            {
                ActionRouter.showError((Activity)context, result.status.message, result.status);
            }
        } else
        {
            // There is no result at all, so the generic load-failed string is shown with a null
            // status.
            ActionRouter.showError((Activity)context, context.getString(R.string.load_failed_string), null);
        }
        // Runs after every branch, success or error.
        loadingDialog.dismiss();
        super.onPostExecute(homePage);
    }

    public PersonalCenterLoadTask(Context context1, ActionItem actionitem, int i, ChildPopupArgs childpopupargs, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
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

    private HomePageResult loadPersonalCenter()
    {
        try
        {
            result = AddressService.fetchHomePage(context, actionItem.actionParam, 1, 20);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Logs the error and closes the dialog early. onPostExecute then finds result null and
            // reports the failure.
            loadingDialog.dismiss();
        }
        return result;
    }
}
