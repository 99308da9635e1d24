package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the login: only closes the log-off question.
 */
final class UserInfoDialogCancel implements DialogInterface.OnClickListener {
	UserInfoDialogCancel(UserInfoClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
