/*
 * Runnable that calls MListView.refreshData on the list it was given.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.MListView;

public final class MListViewRefreshTask implements Runnable {

	private MListView listView;

	public MListViewRefreshTask(MListView aListView) {
		listView = aListView;
	}

	@Override
	public final void run() {
		MListView.refreshData(listView);
	}

}
