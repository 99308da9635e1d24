/*
 * Merges a fetched result into a CListGridView's held lists and updates the grid. Result groups,
 * if any, are appended to the items list and shown through GridImageAdapter; otherwise result rows
 * go to the rows list and are shown through GridItemAdapter. Page 1 installs a new adapter, while
 * later pages point the existing adapter at the grown list and notify it. Afterwards the loading
 * flag is cleared, the activity gets the result and the progress dialog is dismissed.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.Iterator;

public final class GridDataLoader implements Runnable {
	private CListGridView grid;

	public GridDataLoader(CListGridView grid) {
		this.grid = grid;
	}

	public final void run() {
		// Must run before the size check below, so after a refresh both lists are empty and
		// setTotal is taken.
		if (CListGridView.isRefreshing(grid)) {
			CListGridView.getItems(grid).clear();
			CListGridView.getRows(grid).clear();
		}
		// With data already held, pageCount is just stored; otherwise it becomes the total.
		if ((CListGridView.getItems(grid).size() > 0) || (CListGridView.getRows(grid).size() > 0)) {
			CListGridView.setPageCount(grid, CListGridView.getResult(grid).totalCount);
		} else {
			this.grid.setTotal(CListGridView.getResult(grid).totalCount);
		}
		Iterator iterator;
		if (CListGridView.getResult(grid).groups.size() > 0) {
			iterator = CListGridView.getResult(grid).groups.iterator();
			while (iterator.hasNext()) {
				GalleryGroup group = (GalleryGroup) iterator.next();
				CListGridView.getItems(grid).add(group);
			}
			if (CListGridView.getPage(grid) > 1) {
				// A failing cast or a missing adapter is swallowed, leaving the grid showing its
				// old data.
				try {
					GridImageAdapter adapter = (GridImageAdapter) CListGridView.getGridView(grid).getAdapter();
					adapter.items = CListGridView.getItems(grid);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(grid).setAdapter(new GridImageAdapter(grid, CListGridView.getActivity(grid)));
			}
		} else {
			if (CListGridView.getResult(grid).rows.size() > 0) {
				iterator = CListGridView.getResult(grid).rows.iterator();
				while (iterator.hasNext()) {
					GalleryRow row = (GalleryRow) iterator.next();
					CListGridView.getRows(grid).add(row);
				}
				if (CListGridView.getPage(grid) > 1) {
					try {
						GridItemAdapter adapter = (GridItemAdapter) CListGridView.getGridView(grid).getAdapter();
						adapter.items = CListGridView.getRows(grid);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
					}
				} else {
					CListGridView.getGridView(grid).setAdapter(new GridItemAdapter(grid, CListGridView.getActivity(grid)));
				}
			}
		}
		CListGridView.setLoading(grid, false);
		CListGridView.getActivity(grid).updateView(CListGridView.getResult(grid));
		CListGridView.getProgressDialog(grid).dismiss();
	}
}
