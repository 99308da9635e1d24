/*
 * Runnable that shows an alert in the login container's activity: the load-failed text, then the
 * exception's message on a new line, and one OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * Tells the user that the login request itself failed.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.listener.container.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.login_failed_title).setMessage(task.listener.container.activity
						.getString(R.string.load_failed_string) + "\n" + error.getMessage())
				.setPositiveButton(R.string.ok_string, null).show();
	}
}
