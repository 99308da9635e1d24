/*
 * Click handler that asks for confirmation first. Only the confirm button goes on to
 * LogoutConfirmListener, which receives this handler and its adapter; cancel just closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The options screen's logout row: asks, then logs out on the server.
 */
final class LogoutOptionHandler implements View.OnClickListener {
	final OptionListAdapter adapter;

	LogoutOptionHandler(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.str_prompt).setMessage(R.string.logout_prompt)
				.setPositiveButton(R.string.str_confirm, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.str_cancel, null).show();
	}
}
