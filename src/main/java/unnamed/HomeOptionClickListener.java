/*
 * The Home entry of the options list brings the main activity forward and closes the current one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.main;

/**
 * "Home": back to the main screen, closing the options.
 */
final class HomeOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	HomeOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP drops the activities above an existing main and reuses that
		// instance rather than starting a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
		// Ends the current activity even when it does not sit above main in the task.
		adapter.activity.finish();
	}
}
