/*
 * Starts a username change when the submit view is tapped. It keeps the change-username view plus
 * the password and new-username fields so that ChangeUsernameTask can read them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cqmsw.zsq.client3790805.ChangeUsernameActivity;

final class ChangeUsernameSubmitListener implements View.OnClickListener {
    final ChangeUsernameView parent;
    final EditText passwordField;
    final EditText newUsernameField;

    ChangeUsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordField, EditText newUsernameField) {
        this.parent = view;
        this.passwordField = passwordField;
        this.newUsernameField = newUsernameField;
    }

    public final void onClick(View v) {
        // A new thread per tap keeps the HTTP request off the UI thread.
        new Thread(new ChangeUsernameTask(this)).start();
    }
}
