/*
 * Sends the password change off the UI thread and reports back through the activity's handler. It
 * reads both fields, POSTs them to the passport UserPswEdit endpoint and posts the server's
 * message to the UI thread. On success it blanks the saved password in the "login" preferences and
 * finishes the activity. On any exception it posts an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cqmsw.zsq.client3790805.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordSubmitListener parent;

    ChangePasswordTask(ChangePasswordSubmitListener listener) {
        this.parent = listener;
    }

    public final void run() {
        try {
            String oldPassword = this.parent.oldPasswordField.getText().toString();
            String newPassword = this.parent.newPasswordField.getText().toString();
            ChangePasswordActivity activity = this.parent.parent.activity;
            String url = UrlBuilder.getBaseUrl(activity, "")
                    + "/passport/UserPswEdit." + UrlBuilder.extension
                    + "?" + UrlBuilder.getCommonParams(activity);
            // The passwords travel form-encoded in the POST body, not in the query string. The
            // one-argument URLEncoder.encode uses the platform default charset.
            PasswordResponse response = new PasswordResponse(HttpClient.post(
                    activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword)
                    + "&NewPassWord=" + URLEncoder.encode(newPassword)));
            String message = response.status.message;
            // This is posted before the success check, so the server's message is shown whether or
            // not the change worked.
            ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordResultRunnable(this, message));
            if (response.status.success) {
                SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences(
                        "login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                // commit() writes synchronously, which blocks only this worker thread, not the UI.
                editor.commit();
                this.parent.parent.activity.finish();
                return;
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordErrorRunnable(this, e));
        }
    }
}
