/*
 * Exit button of the load-error dialog: finishes the grid's activity, reaching the grid through
 * the dialog's request task.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridErrorCloseListener implements DialogInterface.OnClickListener {
	private GridErrorDialog dialog;

	GridErrorCloseListener(GridErrorDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		CListGridView.getActivity(this.dialog.task.grid).finish();
	}
}
