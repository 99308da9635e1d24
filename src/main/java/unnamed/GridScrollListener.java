/*
 * Scroll listener that starts loading the next grid page once the last item comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridView grid;

	public GridScrollListener(CListGridView grid) {
		this.grid = grid;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Load the next page once the last row becomes visible
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)) {
			// lastPosition stops repeated callbacks at the same spot from starting a second load;
			// with 8 of 20 items visible from 12, this fires once, and only a different first item
			// can fire again.
			if (firstVisibleItem != CListGridView.getLastPosition(this.grid)) {
				CListGridView.setLastPosition(this.grid, firstVisibleItem);
				// Stops at pageCount, and the loading flag blocks overlapping fetches; refreshing
				// is cleared so GridDataLoader appends the page instead of emptying held data.
				if (CListGridView.getPage(this.grid) < CListGridView.getPageCount(this.grid)) {
					if (!CListGridView.isLoading(this.grid)) {
						CListGridView.setRefreshing(this.grid, false);
						CListGridView.nextPage(this.grid);
						CListGridView.getProgressDialog(this.grid).show();
						new Thread(CListGridView.getLoadTask(this.grid)).start();
					}
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
