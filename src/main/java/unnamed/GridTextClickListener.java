/*
 * Label click for GridTextAdapter: records the tapped ActionItem as the grid's selection, then
 * calls refreshGrid on that grid.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridTextClickListener implements View.OnClickListener {
	private ActionItem item;
	private GridTextAdapter adapter;

	GridTextClickListener(GridTextAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridView.selectItem(adapter.grid, item);
		CListGridView.refreshGrid(adapter.grid);
	}
}
