package unnamed;

import android.content.SharedPreferences;

import cqmsw.zsq.client3790805.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordSubmitListener parent;

    ChangePasswordTask(ChangePasswordSubmitListener paramChangePasswordSubmitListener) {
        this.parent = paramChangePasswordSubmitListener;
    }

    public final void run() {
        try {
            String str1 = this.parent.oldPasswordField.getText().toString();
            String str2 = this.parent.newPasswordField.getText().toString();
            ChangePasswordActivity localChangePasswordActivity = this.parent.parent.activity;
            String str3 = UrlBuilder.getBaseUrl(localChangePasswordActivity, "")
                    + "/passport/UserPswEdit." + UrlBuilder.extension
                    + "?" + UrlBuilder.getCommonParams(localChangePasswordActivity);
            PasswordResponse localPasswordResponse = new PasswordResponse(HttpClient.post(
                    localChangePasswordActivity, str3, "OldPassWord=" + URLEncoder.encode(str1)
                    + "&NewPassWord=" + URLEncoder.encode(str2)));
            String str4 = localPasswordResponse.status.message;
            ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordResultRunnable(this, str4));
            if (localPasswordResponse.status.success) {
                SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences(
                        "login", 0).edit();
                localEditor.putString("password", "");
                localEditor.commit();
                this.parent.parent.activity.finish();
                return;
            }
        } catch (Exception localException) {
            ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordErrorRunnable(this, localException));
        }
    }
}
