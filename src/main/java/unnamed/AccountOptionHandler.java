package unnamed;

import android.view.View;

/**
 * The options row of type 5 (account). Its dialog comes with the accounts part.
 */
final class AccountOptionHandler implements View.OnClickListener {
	final OptionListAdapter adapter;

	AccountOptionHandler(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
	}
}
