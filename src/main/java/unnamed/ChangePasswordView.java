/*
 * Builds the change-password screen by inflating its layout into this RelativeLayout and finding
 * the old and new password fields. It wires the submit view to a listener that carries this view
 * and both fields to the background task, and it sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout {
    /**
     * The task reaches the activity through this field, to post results and finish the screen.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity paramChangePasswordActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramChangePasswordActivity;
        // Inflation must come first because the findViewById calls below search the views it adds.
        inflate(paramContext, R.layout.accounts_change_password, this);
        EditText oldPasswordField = (EditText) findViewById(R.id.change_password_old);
        EditText newPasswordField = (EditText) findViewById(R.id.change_password_new);
        ((TextView) findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordSubmitListener(this, paramChangePasswordActivity, oldPasswordField, newPasswordField));
        paramChangePasswordActivity.setHeaderTitle(getResources().getString(R.string.change_password_title), null);
    }
}
