/*
 * Runs when the logout confirmation is accepted. It clears the login string in memory and the copy
 * stored under "loginstr" in the "login" preferences, then shows a three-button dialog. The login
 * and register listeners get this listener and reach the activity through holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.BaseMenuBar;

/**
 * Logs out, then offers to log in or register again, from the activity that holds the menu bar.
 */
final class MenuLogoutConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Shared with LoginPromptListener and RegisterPromptListener, which receive this listener
	 * rather than the menu bar.
	 */
	final BaseMenuBar holder;

	MenuLogoutConfirmListener(BaseMenuBar menuBar) {
		holder = menuBar;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Both copies are cleared so the in-memory and stored login agree; commit writes the
		// preference synchronously.
		UrlBuilder.loginString = "";
		holder.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", "").commit();
		new AlertDialog.Builder(holder.activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(R.string.login_prompt_message)
			.setPositiveButton(R.string.login_prompt_login, new LoginPromptListener(this))
			.setNeutralButton(R.string.login_prompt_register, new RegisterPromptListener(this))
			.setNegativeButton(R.string.cancel_string, new NoopDialogListener(holder.activity))
			.show();
	}
}
