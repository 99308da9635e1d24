/*
 * Sends the username change off the UI thread and reports back through the activity's handler. It
 * puts the new username in the UserNameEdit URL, POSTs the password, and always posts the server's
 * message to the UI thread. On success it stores the returned login string and new username, then
 * finishes the activity. Any exception becomes an error runnable posted to the handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cqmsw.zsq.client3790805.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
    final ChangeUsernameSubmitListener parent;

    ChangeUsernameTask(ChangeUsernameSubmitListener listener) {
        this.parent = listener;
    }

    public final void run() {
        try {
            String password = this.parent.passwordField.getText().toString();
            String newUsername = this.parent.newUsernameField.getText().toString();
            ChangeUsernameActivity activity = this.parent.parent.activity;
            // The new username goes in the query string and only the password goes in the POST
            // body.
            String url = UrlBuilder.getBaseUrl(activity, "")
                    + "/passport/UserNameEdit." + UrlBuilder.extension
                    + "?NewUserName=" + URLEncoder.encode(newUsername)
                    + UrlBuilder.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.post(activity,
                    url, "PassWord=" + URLEncoder.encode(password)));
            String message = result.status.message;
            ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameResultRunnable(this, message));
            if (result.status.success) {
                // The returned login string replaces UrlBuilder's static copy and is saved under
                // "loginstr" together with the new username, so the in-memory and saved values
                // agree.
                UrlBuilder.loginString = result.loginString;
                SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences(
                        "login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", result.loginString);
                editor.putString("username", newUsername);
                editor.commit();
                this.parent.parent.activity.finish();
                return;
            }
        } catch (Exception e) {
            // Network, parsing and encoding failures all end here, and the error is shown on the
            // UI thread.
            ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameErrorRunnable(this, e));
        }
    }
}
