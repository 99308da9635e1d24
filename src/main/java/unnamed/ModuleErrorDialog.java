/*
 * Runnable posted to the UI thread when a module load throws. It shows the exception message with
 * a retry button and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.ModulePageView;

final class ModuleErrorDialog implements Runnable
{
	/**
	 * Package-visible so that both button listeners can reach the module page through it.
	 */
	final ModuleLoadTask loader;
	private Exception error;
	
	ModuleErrorDialog(ModuleLoadTask task, Exception ex)
	{
		loader = task;
		error = ex;
	}
	
	@Override
	public final void run()
	{
		new AlertDialog.Builder(ModulePageView.getContext(loader.view))
			.setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry_string, new ModuleErrorRetryListener(this))
			.setNegativeButton(R.string.close_string, new ErrorDialogCloseListener(this)).show();
	}
}
