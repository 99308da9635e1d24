/*
 * Runs the login request off the UI thread. It posts the URL-encoded password to the UserLogin
 * endpoint with the username in the query string. On success it stores the returned login string
 * in UrlBuilder and in the login preferences, then finishes the activity with RESULT_OK. A failed
 * status or any exception is handed back to the UI thread through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cqmsw.zsq.client3790805.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    final LoginClickListener listener;
    private String username;
    private String password;
    
    LoginTask(LoginClickListener l, String u, String p)
    {
        listener = l;
        username = u;
        password = p;
    }
    
    @Override
    public final void run()
    {
        try
        {
            LoginActivity activity = listener.container.activity;
            String username = this.username;
            String password = this.password;
            // The username travels in the query string and the password in the POST body; both are
            // URL-encoded so characters such as & or = cannot split the parameters.
            String URL = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?u=" + URLEncoder.encode(username) + UrlBuilder.getCommonParams(activity);

            LoginResult ret = new LoginResult(HttpClient.post(activity, URL, "p=" + URLEncoder.encode(password)));
            if (ret.status.success)
            {
                UrlBuilder.loginString = ret.loginString;
                SharedPreferences sp = listener.container.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("loginstr", ret.loginString);
                editor.putString("username", username);
                // The password entry is overwritten with an empty string, so only the login string
                // and the username persist.
                editor.putString("password", "");
                editor.commit();
                
                listener.container.activity.setResult(Activity.RESULT_OK);
                listener.container.activity.finish();
            }
            else
            {
                LoginActivity.getHandler(listener.container.activity).post(new LoginFailedRunnable(this, ret));
            }
        }
        catch (Exception e)
        {
            LoginActivity.getHandler(listener.container.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
