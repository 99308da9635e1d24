/*
 * Builds the change-username screen by inflating its layout into this RelativeLayout and finding
 * the password and new-username fields. It attaches a submit listener carrying this view and both
 * fields, then sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout {
    /**
     * The background task reaches the activity through this field, to post results and finish the
     * screen.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramChangeUsernameActivity;
        // Inflation must happen before the findViewById lookups, which search the inflated
        // children.
        inflate(paramContext, R.layout.accounts_change_username, this);
        EditText passwordField = (EditText) findViewById(R.id.change_username_password);
        EditText newUsernameField = (EditText) findViewById(R.id.change_username_new);
        ((TextView) findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameSubmitListener(this, paramChangeUsernameActivity, passwordField, newUsernameField));
        paramChangeUsernameActivity.setHeaderTitle(getResources().getString(R.string.change_username_title), null);
    }
}
