package unnamed;

import android.content.DialogInterface;

/**
 * Stays logged out: only closes the log-in question.
 */
final class UserInfoDialogCancelGuest implements DialogInterface.OnClickListener {
	UserInfoDialogCancelGuest(UserInfoClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
