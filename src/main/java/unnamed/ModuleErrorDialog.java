package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.ModulePageView;

/**
 * Shows the load error message. Retry restarts the refresh task and the other button finishes the
 * activity.
 */
final class ModuleErrorDialog implements Runnable
{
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
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(error.getMessage())
			.setPositiveButton(2131165223, new ErrorDialogRetryListener2(this))
			.setNegativeButton(2131165275, new ErrorDialogCloseListener(this)).show();
	}
}
