/*
 * Shows the reply message of a password change as a short toast on the activity reached through
 * the task's parents.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordResultRunnable implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
