/*
 * Fetches payment data for one action item and pay type in the background, then starts the
 * matching payment flow on the main thread. The parsed server response is stored on the activity,
 * where onPostExecute and the activity's pay handler read it later. Pay type 1 hands the pay data
 * to PayConfirmer with the activity's handler. Pay type 2 hides the loading dialog and calls
 * UmsPayHelper, showing a confirm/cancel dialog when that call returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.R;

public final class PayRequestTask extends AsyncTask<Void, Void, Boolean> {
    final PaylistActivity activity;
    private ActionItem actionItem;
    private Context context;
    int payType;

    public PayRequestTask(PaylistActivity activity, ActionItem actionItem, Context context, int payType) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.context = context;
        this.payType = payType;
    }

    /**
     * Saves the response on the activity first, then returns its success flag; it returns false
     * when building the URL, sending the request or parsing throws.
     */
    private Boolean requestPayment() {
        try {
            PaylistActivity paylistActivity = this.activity;
            Context context = this.context;
            ActionItem actionItem = this.actionItem;
            int payType = this.payType;
            // ZID is zid and zidSuffix joined with no separator, and the common parameters are
            // appended last.
            String url = UrlBuilder.getBaseUrl(context, actionItem.serverHost) + "/pay/PayGet." + UrlBuilder.extension + "?ActionID=" + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID=" + actionItem.zid + actionItem.zidSuffix + "&PayType=" + payType + "&UIControl=" + actionItem.uiControl + UrlBuilder.getCommonParams(context);
            // The boolean argument is true exactly when cacheTime is 0 or more, and cacheTime
            // itself is passed through as well.
            PaylistActivity.setPayResponse(paylistActivity, new PayResponse(HttpClient.request(context, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false)));
            return Boolean.valueOf(PaylistActivity.getPayResponse(this.activity).status.success);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override // android.os.AsyncTask
    protected final Boolean doInBackground(Void... voidArr) {
        return requestPayment();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Boolean bool) {
        if (bool.booleanValue()) {
            try {
                switch (this.payType) {
                    case 1:
                        // When pay returns true, the earlier dialog is replaced by a new progress
                        // dialog from AddressService, which is also stored on the activity.
                        if (new PayConfirmer().pay(PaylistActivity.getPayResponse(this.activity).payData, PaylistActivity.getPayHandler(this.activity), 1, this.activity)) {
                            this.activity.hideProgressDialog();
                            PaylistActivity.setProgressDialog(this.activity, AddressService.showProgress(this.activity, null, this.activity.getString(R.string.alert_loading), false));
                            break;
                        }
                        break;
                    case 2:
                        this.activity.hideProgressDialog();
                        if (UmsPayHelper.startPay(this.activity, null, null, PaylistActivity.getPayResponse(this.activity).payData, "00") != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setIcon(R.drawable.icon).setTitle(R.string.alert_title).setMessage(R.string.chinapay_failed).setPositiveButton(R.string.dialog_positive, new PayConfirmListener(this)).setNegativeButton(R.string.dialog_negative, new PayCancelListener(this));
                            builder.create().show();
                        }
                        break;
                }
            } catch (Exception ex) {
                // Any exception while starting either flow shows a short connection-failure toast;
                // duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, R.string.connect_fail, 0).show();
            }
        } else {
            // A failed request only closes the loading dialog; no message is shown here.
            this.activity.hideProgressDialog();
        }
        super.onPostExecute(bool);
    }
}
