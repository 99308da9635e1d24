/*
 * Runnable that shows an alert in the login container's activity, with the server's status message
 * from the login result and one OK button.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * Tells the user why the server refused the login.
 */
final class LoginFailedRunnable implements Runnable {
	private LoginTask task;
	private LoginResult result;

	LoginFailedRunnable(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.listener.container.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.login_failed_title).setMessage(result.status.message)
				.setPositiveButton(R.string.ok_string, null).show();
	}
}
