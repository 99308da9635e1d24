package unnamed;

import android.view.View;

/**
 * "Check for updates": asks the server for the latest version on a worker thread.
 */
final class OptionUpdateWorker implements View.OnClickListener {
	final OptionListAdapter adapter;
	LoadingDialog dialog;

	OptionUpdateWorker(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		dialog = LoadingDialog.create(adapter.activity);
		dialog.show();
		new Thread(new UpdateCheckTask(this)).start();
	}
}
