package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

final class AdapterRetryClickListener implements View.OnClickListener {
	private ListViewAdapter adapter;

	AdapterRetryClickListener(ListViewAdapter paramListViewAdapter) {
		this.adapter = paramListViewAdapter;
	}

	/**
	 * Clears the refreshing flag, swaps the row to its progress view, then
	 * reloads on a new thread.
	 */
	public final void onClick(View view) {
		CListFullView.setRefreshing(this.adapter.listView, false);
		view.findViewById(R.id.row_title).setVisibility(View.GONE);
		view.findViewById(R.id.row_action).setVisibility(View.GONE);
		view.findViewById(R.id.row_progress).setVisibility(View.VISIBLE);
		CListFullView.nextPage(this.adapter.listView);
		new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
	}
}
