/*
 * Posted to the grid's handler by GridRequestTask when a fetch throws. It shows an alert with the
 * exception message, a retry button (GridErrorRetryListener) and an exit button
 * (GridErrorCloseListener). Any exception while building or showing it is swallowed, so then no
 * alert appears.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridErrorDialog implements Runnable {
	final GridRequestTask task;
	private Exception error;

	GridErrorDialog(GridRequestTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.task.grid)).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry_string, new GridErrorRetryListener(this)).setNegativeButton(R.string.exit_string, new GridErrorCloseListener(this)).show();
		} catch (Exception e) {
		}
	}
}
