/*
 * Handles payment result messages on the main thread, and acts on message code 1 only. The result
 * string is first checked against the stored response's verifyKey. Status {9000} then finishes the
 * activity with the uiControl result. Any other status shows an alert whose text is the string
 * resource named alpay_error_ plus the code, and any parsing error shows the raw result instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.R;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        try {
            String strRet = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.hideProgressDialog();
                    try {
                        // Takes the text after resultStatus= through the next closing brace, so
                        // resultStatus={1234};x yields {1234}.
                        int start = strRet.indexOf("resultStatus=") + "resultStatus=".length();
                        String resultStatus = strRet.substring(start, strRet.indexOf("}", start) + 1);
                        PayResultParser payResult = new PayResultParser(strRet);
                        // A return of 1 is treated as failed validation and shows the validation
                        // alert, whatever the status is.
                        int ret = payResult.parseStatus(PaylistActivity.getPayResponse(this.activity).verifyKey);
                        if (ret == 1) {
                            AddressService.showAlert(this.activity, this.activity.getString(R.string.alert_title), this.activity.getResources().getString(R.string.validate_fail), android.R.drawable.ic_dialog_alert);
                        } else if (resultStatus.equals("{9000}")) {
                            this.activity.setResult(this.activity.actionItem.uiControl);
                            this.activity.finish();
                        } else {
                            // Strips the braces, so {1234} looks up alpay_error_1234; if that
                            // resource is missing, getString throws and the catch shows the raw
                            // string.
                            AddressService.showAlert(this.activity, this.activity.getString(R.string.alert_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", this.activity.getPackageName())), R.drawable.icon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AddressService.showAlert(this.activity, this.activity.getString(R.string.alert_title), strRet, R.drawable.icon);
                    }
                    break;
            }
            super.handleMessage(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
