/*
 * Load callback for a CListGridView: hands the grid's current result to its activity's updateView.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridLoadCallbackHandler implements GalleryLoadListener {
	private CListGridView grid;

	public GridLoadCallbackHandler(CListGridView paramCListGridView) {
		this.grid = paramCListGridView;
	}

	public final void onLoad() {
		CListGridView.getActivity(this.grid).updateView(CListGridView.getResult(this.grid));
	}
}
