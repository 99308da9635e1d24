/*
 * Shows the app's About dialog from the options list, with the local version string formatted into
 * the about message and an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cqmsw.zsq.client3790805.R;

/**
 * "About": the app's name and version.
 */
final class AboutOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	AboutOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(adapter.activity.getString(R.string.about_message,
					adapter.activity.getString(R.string.local_version)))
			.setPositiveButton(R.string.ok_string, null)
			.show();
	}
}
