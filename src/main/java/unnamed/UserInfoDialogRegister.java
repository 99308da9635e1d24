/*
 * Starts RegActivity from the owner's layout activity with isExtends true, then finishes that
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cqmsw.zsq.client3790805.RegActivity;

/**
 * Opens the registration form in place of the account page.
 */
final class UserInfoDialogRegister implements DialogInterface.OnClickListener {
	private UserInfoClickListener owner;

	UserInfoDialogRegister(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.layout.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.layout.activity.startActivity(intent);
		// Finishing after the start makes the registration screen replace the account page, which
		// is no longer on the back stack.
		owner.layout.activity.finish();
	}
}
