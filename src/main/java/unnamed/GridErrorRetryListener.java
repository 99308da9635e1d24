/*
 * Retry button of the load-error dialog: shows the progress dialog again, since the failed request
 * dismissed it, and reruns the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
	private GridErrorDialog dialog;

	GridErrorRetryListener(GridErrorDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		CListGridView.getProgressDialog(this.dialog.task.grid).show();
		new Thread(CListGridView.getLoadTask(this.dialog.task.grid)).start();
	}
}
