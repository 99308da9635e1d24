/*
 * Shows a failed load's exception message in a dialog whose retry button restarts loading and
 * whose exit button closes the host activity, then marks the action view ready.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.ActionView;

final class ActionErrorHandler implements Runnable {

	final ActionLoadTask owner;
	private Exception error;

	ActionErrorHandler(ActionLoadTask actionLoadTask, Exception exception) {
		owner = actionLoadTask;
		error = exception;
	}

	@Override
	public final void run() {
		// If building or showing the dialog throws, the exception is dropped and setReady is not
		// reached.
		try {
			(new android.app.AlertDialog.Builder(ActionView.getHostActivity(owner.actionView)))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry_string,
							new RetryClickListener(this))
					.setNegativeButton(R.string.exit_string,
							new ErrorDismissListener(this)).show();
			ActionView.setReady(owner.actionView, Boolean.valueOf(true));
		} catch (Exception e) {
			// do nothing
		}
	}
}
