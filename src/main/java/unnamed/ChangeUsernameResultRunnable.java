/*
 * Shows the reply message of a username change as a short toast on the activity reached through
 * the task's parents.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameResultRunnable implements Runnable {
	private ChangeUsernameTask task;
	private String message;

	ChangeUsernameResultRunnable(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
