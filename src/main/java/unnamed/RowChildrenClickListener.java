package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

final class RowChildrenClickListener implements View.OnClickListener {
	private DetailListAdapter adapter;
	private GalleryRow row;

	RowChildrenClickListener(DetailListAdapter adapter, GalleryRow row) {
		this.adapter = adapter;
		this.row = row;
	}

	/**
	 * Goes back to page 1, points the request at this row's id, then reloads it off the
	 * calling thread.
	 */
	public final void onClick(View view) {
		CListFullView.setPage(this.adapter.listView, 1);
		CListFullView.getRequest(this.adapter.listView).id = this.row.id;
		CListFullView.setRefreshing(this.adapter.listView, true);
		CListFullView.showProgress(this.adapter.listView);
		new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
	}
}
