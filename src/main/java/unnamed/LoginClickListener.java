/*
 * Reads the login form's username and password and trims both. If neither is empty, it starts
 * LoginTask on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cqmsw.zsq.client3790805.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
    /**
     * Package-visible so LoginTask can reach the form and, through it, the login activity.
     */
    final LoginFormView container;
    
    private EditText usernameField;
    private EditText passwordField;
    
    LoginClickListener(LoginFormView c, LoginActivity a, EditText f1, EditText f2)
    {
        container = c;
        usernameField = f1;
        passwordField = f2;
    }
    
    @Override
    public final void onClick(View v)
    {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        
        if (username == null || password == null || username.equals("") || password.equals(""))
            return;
        
        new Thread(new LoginTask(this, username, password)).start();
    }
}
