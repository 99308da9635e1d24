/*
 * Starts LoginActivity from the owner's layout activity with isExtends true, then finishes that
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cqmsw.zsq.client3790805.LoginActivity;

/**
 * Opens the login form in place of the account page.
 */
final class UserInfoDialogNeutral implements DialogInterface.OnClickListener {
	private UserInfoClickListener owner;

	UserInfoDialogNeutral(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.layout.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.layout.activity.startActivity(intent);
		// Finishing after the start makes the login screen replace the account page, which is no
		// longer on the back stack.
		owner.layout.activity.finish();
	}
}
