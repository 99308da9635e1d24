/*
 * Starts a password change when the submit view is tapped. It keeps the change-password view and
 * both input fields so that ChangePasswordTask can read them later.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cqmsw.zsq.client3790805.ChangePasswordActivity;

final class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordView parent;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordSubmitListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.parent = view;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public final void onClick(View v) {
        // Each tap starts its own thread so the network call stays off the UI thread, and repeated
        // taps send repeated requests.
        new Thread(new ChangePasswordTask(this)).start();
    }
}
