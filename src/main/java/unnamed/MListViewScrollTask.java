/*
 * Runnable that, like MListViewRefreshTask, calls MListView.refreshData on the list it was given.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.MListView;

public final class MListViewScrollTask implements Runnable {

	private MListView listView;

	public MListViewScrollTask(MListView aListView) {
		listView = aListView;
	}

	@Override
	public final void run() {
		MListView.refreshData(listView);
	}

}
