/*
 * Handles a click on a DetailListAdapter progress row. It clears the list view's refreshing flag
 * and swaps the row's title and action for its progress indicator. It then advances the page and
 * starts the list view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

final class FullAdapterRetryClickListener implements View.OnClickListener {
	private DetailListAdapter adapter;

	FullAdapterRetryClickListener(DetailListAdapter paramDetailListAdapter) {
		this.adapter = paramDetailListAdapter;
	}

	public final void onClick(View view) {
		CListFullView.setRefreshing(this.adapter.listView, false);
		view.findViewById(R.id.row_title).setVisibility(View.GONE);
		view.findViewById(R.id.row_action).setVisibility(View.GONE);
		view.findViewById(R.id.row_progress).setVisibility(View.VISIBLE);
		CListFullView.nextPage(this.adapter.listView);
		new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
	}
}
