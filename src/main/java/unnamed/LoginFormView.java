/*
 * Inflates the login form into this layout and wires the login button to a LoginClickListener that
 * holds both input fields. It then sets the activity header to the login label. The views are
 * looked up after inflation, so the layout must contain loginField, passwordField and loginBtn.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.LoginActivity;
import cqmsw.zsq.client3790805.R;

public final class LoginFormView extends RelativeLayout
{
    final LoginActivity activity;
    
    public LoginFormView(LoginActivity a, Context context)
    {
        super(context);
        
        activity = a;
        
        inflate(context, R.layout.login_container, this);
        
        EditText usernameField = (EditText)findViewById(R.id.loginField);
        EditText passwordField = (EditText)findViewById(R.id.passwordField);
        
        TextView loginBtn = (TextView)findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        
        activity.setHeaderTitle(getResources().getString(R.string.menuLabelLogin), null);
    }
}
