/*
 * Reads the registration form when the register button is tapped. If both user name and password
 * are non-empty after trimming, it runs a RegisterTask on a new thread; otherwise the tap does
 * nothing. Phone and email may be left empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cqmsw.zsq.client3790805.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
    final RegisterFormView owner;
    private EditText editTextCellphone;
    private EditText editTextEmail;
    private EditText editTextName;
    private EditText editTextPassword;

    /**
     * The RegActivity argument is not stored here; the activity is reached later through owner.
     */
    RegisterClickListener(RegisterFormView owner, RegActivity rActivity, EditText editTextName, EditText editTextPassword, EditText editTextCellphone, EditText editTextEmail) {
        this.owner = owner;
        this.editTextName = editTextName;
        this.editTextPassword = editTextPassword;
        this.editTextCellphone = editTextCellphone;
        this.editTextEmail = editTextEmail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String strUserName = this.editTextName.getText().toString().trim();
        String strPassword = this.editTextPassword.getText().toString().trim();
        String strCellphone = this.editTextCellphone.getText().toString().trim();
        String strEmail = this.editTextEmail.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected here.
        if (strUserName != null && strPassword != null && !strUserName.equals("") && !strPassword.equals("")) {
            new Thread(new RegisterTask(this, strUserName, strPassword, strCellphone, strEmail)).start();
        }
    }
}
