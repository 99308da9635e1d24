/*
 * Close-button handler of the module error dialog. It finishes the activity that hosts the module
 * page, which it reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ModulePageView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener
{
	private ModuleErrorDialog dialog;
	
	ErrorDialogCloseListener (ModuleErrorDialog copy)
	{
		dialog = copy;
	}
	
	@Override
	public final void onClick(DialogInterface dlg, int i)
	{
		ModulePageView.getContext(dialog.loader.view).finish();
	}
}
