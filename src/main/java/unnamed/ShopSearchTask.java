/*
 * Shows a loading dialog as soon as it is constructed, fetches one shop's detail in
 * doInBackground, then in onPostExecute dismisses the dialog and either reports an error or opens
 * BaseActivity with the shop, the action item and the inner item as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;

/**
 * Fetches one shop's detail in the background, then opens BaseActivity with it.
 */
public final class ShopSearchTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private int openMode;
    private int shopId;
    private ChildPopupArgs innerItem;
    private LoadingDialog loadingDialog;
    private ShopDetailResult result;

    public ShopSearchTask(Context context, ActionItem actionItem, int openMode, int shopId, ChildPopupArgs innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.shopId = shopId;
        this.innerItem = innerItem;
        // Constructing the task already shows the dialog, and only onPostExecute dismisses it, so
        // each instance must be executed once built.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // Any exception is printed and swallowed, leaving result null, which onPostExecute
            // reports as a load failure.
            result = AddressService.fetchShopDetail(context, shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onPostExecute reads the result field rather than its argument; both hold the same
        // object.
        return result;
    }

    @Override
    protected final void onPostExecute(Object shopDetail) {
        loadingDialog.dismiss();
        // A null result shows the generic load-failed text; a failed status shows the server's
        // message and passes the status along; only a successful status opens the shop screen.
        if (result == null) {
            ActionRouter.showError((Activity) context, context.getString(R.string.load_failed_string), null);
        } else if (!result.status.success) {
            ActionRouter.showError((Activity) context, result.status.message, result.status);
        } else {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ShopInfo", result.shop);
            intent.putExtra("ActionItem", actionItem);
            intent.putExtra("InnerItem", innerItem);
            // Mode 1 starts the screen for a result with request code 60234, which needs context
            // to be an Activity; any other mode starts it plainly.
            if (openMode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
