package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

/**
 * Retry handler for title rows in DetailListAdapter.
 */
final class FullAdapterRetryClickListener implements View.OnClickListener {
	private DetailListAdapter adapter;

	FullAdapterRetryClickListener(DetailListAdapter paramDetailListAdapter) {
		this.adapter = paramDetailListAdapter;
	}

	/**
	 * Hides the row text, shows the progress view, and restarts the load task on a new thread.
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
