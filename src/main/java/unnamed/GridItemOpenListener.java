/*
 * Opening a row restarts the grid at page 1 with the request id set to that row. It also marks the
 * load as a refresh, which makes GridDataLoader empty the held lists, then shows progress and
 * loads on a new thread.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGridView;

final class GridItemOpenListener implements View.OnClickListener {
	private GalleryRow item;
	private GridItemAdapter adapter;

	GridItemOpenListener(GridItemAdapter adapter, GalleryRow item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridView.setPage(adapter.grid, 1);
		CListGridView.getRequest(adapter.grid).id = item.id;
		CListGridView.setRefreshing(adapter.grid, true);
		CListGridView.getProgressDialog(adapter.grid).show();
		new Thread(CListGridView.getLoadTask(adapter.grid)).start();
	}
}
