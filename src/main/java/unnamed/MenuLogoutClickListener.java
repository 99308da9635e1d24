/*
 * Closes the menu bar, then asks the user to confirm logging out. OK hands the menu bar to
 * MenuLogoutConfirmListener, which does the logout, and Cancel goes to LogoutCancelListener with
 * the menu bar's own activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cqmsw.zsq.client3790805.R;

final class MenuLogoutClickListener implements View.OnClickListener {

	private MenuAdapter adapter;

	MenuLogoutClickListener(MenuAdapter menuadapter) {
		adapter = menuadapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.close();
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(R.string.logout_confirm_message)
			.setPositiveButton(R.string.ok_string, new MenuLogoutConfirmListener(adapter.menuBar))
			.setNegativeButton(R.string.cancel_string, new LogoutCancelListener(adapter.menuBar.activity))
			.show();
	}
}
