/*
 * Runnable posted when a person detail load throws. It shows the exception message with a retry
 * button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable
{
	final PersonDetailLoadTask task;
	private Exception error;
	
	PersonDetailErrorDialog(PersonDetailLoadTask loader, Exception ex)
	{
		task = loader;
		error = ex;
	}
	
	@Override
	public final void run()
	{
		// Any exception while building or showing the dialog is only printed, and no dialog
		// appears.
		try	{
			new AlertDialog.Builder(PersonDetailPageView.getActivity(task.view))
				.setIcon(R.drawable.icon)
				.setTitle(R.string.app_title)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry_string, new PersonDetailRetryListener(this))
				.setNegativeButton(R.string.exit_string, new PersonDetailFinishListener(this)).show();
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}
}
