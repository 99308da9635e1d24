/*
 * Shows a long load-failed toast on the activity reached through the task's parents; the stored
 * exception is never shown.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordTask task;
	private Exception error;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.parent.activity, R.string.load_failed_string, Toast.LENGTH_LONG).show();
	}
}
