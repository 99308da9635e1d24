package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.main;

/**
 * Shows why the automatic registration was refused and lets the start go on.
 */
final class RegisterPostRunnable implements Runnable {
	private AutoRegisterTask task;

	RegisterPostRunnable(AutoRegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.context, task.result.payload.message, Toast.LENGTH_LONG).show();
		main.getLatch().countDown();
	}
}
