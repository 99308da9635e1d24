package unnamed;

import android.content.SharedPreferences;

import cqmsw.zsq.client3790805.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
    final ChangeUsernameSubmitListener parent;

    ChangeUsernameTask(ChangeUsernameSubmitListener paramChangeUsernameSubmitListener) {
        this.parent = paramChangeUsernameSubmitListener;
    }

    public final void run() {
        try {
            String str1 = this.parent.oldUsernameField.getText().toString();
            String str2 = this.parent.newUsernameField.getText().toString();
            ChangeUsernameActivity localChangeUsernameActivity = this.parent.parent.activity;
            String str3 = UrlBuilder.getBaseUrl(localChangeUsernameActivity, "")
                    + "/passport/UserNameEdit." + UrlBuilder.extension
                    + "?NewUserName=" + URLEncoder.encode(str2)
                    + UrlBuilder.getCommonParams(localChangeUsernameActivity);
            LoginResult localLoginResult = new LoginResult(HttpClient.post(localChangeUsernameActivity,
                    str3, "PassWord=" + URLEncoder.encode(str1)));
            String str4 = localLoginResult.status.message;
            ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameResultRunnable(this, str4));
            if (localLoginResult.status.success) {
                UrlBuilder.loginString = localLoginResult.loginString;
                SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences(
                        "login", 0).edit();
                localEditor.putString("loginstr", localLoginResult.loginString);
                localEditor.putString("username", str2);
                localEditor.commit();
                this.parent.parent.activity.finish();
                return;
            }
        } catch (Exception localException) {
            ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameErrorRunnable(this, localException));
        }
    }
}
