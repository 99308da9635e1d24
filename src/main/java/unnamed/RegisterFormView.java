/*
 * Builds the registration form by inflating reg_form into this layout. It wires the register
 * button to a RegisterClickListener holding the four input fields and sets the activity's header
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.RegActivity;

public final class RegisterFormView extends RelativeLayout {
    final RegActivity activity;

    public RegisterFormView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflation has to come before the findViewById calls, which would otherwise find no
        // views.
        inflate(context, R.layout.reg_form, this);
        EditText editTextName = (EditText) findViewById(R.id.editTextName);
        EditText editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        EditText editTextCellphone = (EditText) findViewById(R.id.editTextCellphone);
        EditText editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        ((TextView) findViewById(R.id.buttonReg)).setOnClickListener(new RegisterClickListener(this, activity, editTextName, editTextPassword, editTextCellphone, editTextEmail));
        activity.setHeaderTitle(getResources().getString(R.string.title_regform), null);
    }
}
