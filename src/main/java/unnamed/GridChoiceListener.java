package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridChoiceListener implements DialogInterface.OnClickListener {
	private CListGridView grid;
	private JsonStatusParser status;
	private Context context;
	private CharSequence[] items;

	public GridChoiceListener(CListGridView grid, JsonStatusParser status, Context context, CharSequence[] items) {
		this.grid = grid;
		this.status = status;
		this.context = context;
		this.items = items;
	}

	/**
	 * Indexes below actions.size() run that action. The next index reloads only when hideRetry is
	 * false, and others do nothing. For example, with 3 actions, index 3 reloads.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.status.actions.size()) {
			ActionRouter.route(this.context, (ActionItem) this.status.actions.get(which), null);
		} else {
			if ((which == this.status.actions.size()) && (!this.status.hideRetry)) {
				new Thread(CListGridView.getLoadTask(this.grid)).start();
			} else {
				CharSequence[] arrayOfCharSequence = this.items;
			}
		}
	}
}
