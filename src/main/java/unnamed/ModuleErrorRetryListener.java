/*
 * Retry-button handler that shows the page's progress dialog again and runs the page's refresh
 * task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener
{
	private ModuleErrorDialog dialog;
	
	ModuleErrorRetryListener (ModuleErrorDialog copy)
	{
		dialog = copy;
	}
	
	@Override
	public final void onClick(DialogInterface dlg, int i)
	{
		ModulePageView.getProgressDialog(dialog.loader.view).show();
		new Thread(ModulePageView.getRefreshTask(dialog.loader.view)).start();
	}
}
