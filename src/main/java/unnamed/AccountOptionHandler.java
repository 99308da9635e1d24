/*
 * Asks for confirmation before account management. Confirming hands this handler to
 * ExtendAccountListener, while cancelling just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The options screen's account row: asks, then opens the account management.
 */
final class AccountOptionHandler implements View.OnClickListener {
	final OptionListAdapter adapter;

	AccountOptionHandler(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.menuLabelManageAccount).setMessage(R.string.manage_account_prompt)
				.setPositiveButton(R.string.str_confirm, new ExtendAccountListener(this))
				.setNegativeButton(R.string.str_cancel, null).show();
	}
}
