package unnamed;

import android.widget.AbsListView;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridView grid;

	public GridScrollListener(CListGridView paramCListGridView) {
		this.grid = paramCListGridView;
	}

	/**
	 * The arguments are first visible, visible count and total. For example, 10 + 5 == 15 means
	 * the last row shows.
	 */
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		// Load the next page once the last row becomes visible
		if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3)) {
			// This guard makes one bottom position trigger only one load, even though onScroll
			// fires repeatedly.
			boolean bool1 = paramInt1 != CListGridView.getLastPosition(this.grid);
			if (bool1) {
				CListGridView.setLastPosition(this.grid, paramInt1);
				int i = CListGridView.getPage(this.grid);
				int j = CListGridView.getPageCount(this.grid);
				// Loads only while pages remain and no load is running.
				if (i < j) {
					if (!CListGridView.isLoading(this.grid)) {
						CListGridView.setLoading(this.grid, false);
						CListGridView.markLoading(this.grid);
						CListGridView.getProgressDialog(this.grid).show();
						new Thread(CListGridView.getLoadTask(this.grid)).start();
					}
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
	}
}
