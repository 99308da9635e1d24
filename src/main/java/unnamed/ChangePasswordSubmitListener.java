package unnamed;

import android.view.View;
import android.widget.EditText;

import cqmsw.zsq.client3790805.ChangePasswordActivity;

final class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordView parent;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordSubmitListener(ChangePasswordView paramChangePasswordView, ChangePasswordActivity paramChangePasswordActivity, EditText oldPasswordField, EditText newPasswordField) {
        this.parent = paramChangePasswordView;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public final void onClick(View paramView) {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
