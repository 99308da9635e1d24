/*
 * Dismisses the owner's progress dialog, then shows the reply's status message in an alert with
 * the notify title and the app icon.
 */
package unnamed;

import cqmsw.zsq.client3790805.R;

final class UpdateFailureTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateResult result;

	UpdateFailureTask(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.owner.dialog.dismiss();
		AddressService.showAlert(task.owner.adapter.activity,
				task.owner.adapter.activity.getString(R.string.notify_string), result.status.message,
				R.drawable.icon);
	}
}
