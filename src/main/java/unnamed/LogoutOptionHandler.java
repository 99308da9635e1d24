package unnamed;

import android.view.View;

/**
 * The options row of type 7 (log out). Its confirmation comes with the accounts part.
 */
final class LogoutOptionHandler implements View.OnClickListener {
	final OptionListAdapter adapter;

	LogoutOptionHandler(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
	}
}
