/*
 * Dialog button handler for the login view; the constructor and onClick are both empty, so a click
 * runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

public final class LoginDialogOkListener implements DialogInterface.OnClickListener {

	public LoginDialogOkListener(WeShopLoginView loginView) {

	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
