package unnamed;

import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.Iterator;

public final class GridDataLoader implements Runnable {
	private CListGridView grid;

	public GridDataLoader(CListGridView paramCListGridView) {
		this.grid = paramCListGridView;
	}

	public final void run() {
		// A refresh clears held items first, so this page replaces them.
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
		Iterator localIterator2;
		// Groups take precedence; rows are read only when the result has none.
		if (CListGridView.getResult(grid).groups.size() > 0) {
			localIterator2 = CListGridView.getResult(grid).groups.iterator();
			while (localIterator2.hasNext()) {
				GalleryGroup localGalleryGroup = (GalleryGroup) localIterator2.next();
				CListGridView.getItems(grid).add(localGalleryGroup);
			}
			// Later pages update the current adapter in place, ignoring cast failures; page 1
			// binds a new adapter.
			if (CListGridView.getPage(grid) > 1) {
				try {
					GridImageAdapter localGridImageAdapter2 = (GridImageAdapter) CListGridView.getGridView(grid).getAdapter();
					localGridImageAdapter2.items = CListGridView.getItems(grid);
					localGridImageAdapter2.notifyDataSetChanged();
				} catch (Exception localException2) {
				}
			} else {
				CListGridView.getGridView(grid).setAdapter(new GridImageAdapter(grid, CListGridView.getActivity(grid)));
			}
		} else {
			if (CListGridView.getResult(grid).rows.size() > 0) {
				localIterator2 = CListGridView.getResult(grid).rows.iterator();
				while (localIterator2.hasNext()) {
					GalleryRow localGalleryRow = (GalleryRow) localIterator2.next();
					CListGridView.getRows(grid).add(localGalleryRow);
				}
				if (CListGridView.getPage(grid) > 1) {
					try {
						GridItemAdapter localGridItemAdapter2 = (GridItemAdapter) CListGridView.getGridView(grid).getAdapter();
						localGridItemAdapter2.items = CListGridView.getRows(grid);
						localGridItemAdapter2.notifyDataSetChanged();
					} catch (Exception localException1) {
					}
				} else {
					CListGridView.getGridView(grid).setAdapter(new GridItemAdapter(grid, CListGridView.getActivity(grid)));
				}
			}
		}
		// Runs even when the result held no groups or rows.
		CListGridView.setRefreshing(grid, false);
		CListGridView.getActivity(grid).updateView(CListGridView.getResult(grid));
		CListGridView.getProgressDialog(grid).dismiss();
	}
}
