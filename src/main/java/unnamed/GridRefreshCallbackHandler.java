/*
 * Reload callback for a CListGridView that calls refreshGrid on it, the same step
 * GridTextClickListener takes.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridRefreshCallbackHandler implements GalleryRefreshListener {
	private CListGridView grid;

	public GridRefreshCallbackHandler(CListGridView paramCListGridView) {
		this.grid = paramCListGridView;
	}

	public final void onReload() {
		CListGridView.refreshGrid(this.grid);
	}
}
