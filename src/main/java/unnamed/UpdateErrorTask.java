/*
 * Given the exception of an update check, dismisses the owner's progress dialog, logs the
 * exception under UpdateCheck, then alerts with the app title and the load-failed text.
 */
package unnamed;

import cqmsw.zsq.client3790805.R;

final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		task.owner.dialog.dismiss();
		AddressService.logError("UpdateCheck", "update check failed", error);
		AddressService.showAlert(task.owner.adapter.activity,
				task.owner.adapter.activity.getString(R.string.app_title),
				task.owner.adapter.activity.getString(R.string.load_failed_string), R.drawable.icon);
	}
}
