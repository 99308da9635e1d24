/*
 * Registers a new user from a background thread. The password goes in the POST body to the UserReg
 * endpoint, while the name and any non-empty phone and email go in the query string. On success it
 * stores the returned login string globally and, with the user name, in the login preferences,
 * then sets RESULT_OK and finishes the activity. A failed result or an exception leaves the form
 * open with no message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cqmsw.zsq.client3790805.RegActivity;

import java.net.URLEncoder;

final class RegisterTask implements Runnable {
    private RegisterClickListener owner;
    private String strCellphone;
    private String strEmail;
    private String strPassword;
    private String strUserName;

    RegisterTask(RegisterClickListener owner, String strUserName, String strPassword, String strCellphone, String strEmail) {
        this.owner = owner;
        this.strUserName = strUserName;
        this.strPassword = strPassword;
        this.strCellphone = strCellphone;
        this.strEmail = strEmail;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            RegActivity rActivity = this.owner.owner.activity;
            String userName = this.strUserName;
            String password = this.strPassword;
            String phone = this.strCellphone;
            String email = this.strEmail;
            String str = UrlBuilder.getBaseUrl(rActivity, "") + "/passport/UserReg." + UrlBuilder.extension + "?UserName=" + URLEncoder.encode(userName) + UrlBuilder.getCommonParams(rActivity);
            // An empty phone or email is left out of the URL entirely rather than sent as an empty
            // value.
            if (phone != null && !phone.equals("")) {
                str = str + "&UserPhone=" + URLEncoder.encode(phone);
            }
            if (email != null && !email.equals("")) {
                str = str + "&UserEmail=" + URLEncoder.encode(email);
            }
            LoginResult lResult = new LoginResult(HttpClient.post(rActivity, str, "PassWord=" + URLEncoder.encode(password)));
            if (lResult.status.success) {
                UrlBuilder.loginString = lResult.loginString;
                SharedPreferences.Editor settingEditor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                settingEditor.putString("loginstr", lResult.loginString);
                settingEditor.putString("username", this.strUserName);
                // The password is saved as an empty string, not the one just entered.
                settingEditor.putString("password", "");
                settingEditor.commit();
                this.owner.owner.activity.setResult(Activity.RESULT_OK);
                this.owner.owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
