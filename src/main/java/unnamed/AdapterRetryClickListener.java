package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

final class AdapterRetryClickListener implements View.OnClickListener {
	private ListViewAdapter adapter;

	AdapterRetryClickListener(ListViewAdapter paramListViewAdapter) {
		this.adapter = paramListViewAdapter;
	}

	/**
	 * Clears the loading flag, swaps the row to its progress view (0 is VISIBLE, 8 is GONE), then
	 * reloads on a new thread.
	 */
	public final void onClick(View paramView) {
		CListFullView.setLoading(this.adapter.listView, false);
		paramView.findViewById(R.id.row_title).setVisibility(8);
		paramView.findViewById(R.id.row_action).setVisibility(8);
		paramView.findViewById(R.id.row_progress).setVisibility(0);
		CListFullView.showLoading(this.adapter.listView);
		new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
	}
}
