package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridTextClickListener implements View.OnClickListener {
	private ActionItem item;
	private GridTextAdapter adapter;

	GridTextClickListener(GridTextAdapter paramGridTextAdapter, ActionItem paramActionItem) {
		this.adapter = paramGridTextAdapter;
		this.item = paramActionItem;
	}

	/**
	 * Stores the tapped action as the selection, then redraws the grid to show it.
	 */
	public final void onClick(View view) {
		CListGridView.selectItem(adapter.grid, item);
		CListGridView.refreshGrid(adapter.grid);
	}
}
