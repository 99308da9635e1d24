package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridErrorDialog implements Runnable {
	final GridRequestTask task;
	private Exception error;

	GridErrorDialog(GridRequestTask paramGridRequestTask, Exception paramException) {
		this.task = paramGridRequestTask;
		this.error = paramException;
	}

	/**
	 * Shows the load error with retry and close buttons; failures to build the dialog are ignored.
	 */
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.task.grid)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new GridErrorRetryListener(this)).setNegativeButton(2131165225, new GridErrorCloseListener(this)).show();
		} catch (Exception localException) {
		}
	}
}
