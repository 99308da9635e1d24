package unnamed;

import cqmsw.zsq.client3790805.view.CListFullView;

/** Fetches the full list's current page on a worker thread and posts it to FullListUpdateTask. */
public final class FullListLoadTask implements Runnable {
	private CListFullView listView;

	public FullListLoadTask(CListFullView listView) {
		this.listView = listView;
	}

	public final void run() {
		CListFullView.setLoading(listView, true);
		FavListResult result = null;
		try {
			result = AddressService.fetchPage(CListFullView.getActivity(listView), CListFullView.getRequest(listView), "", CListFullView.getPage(listView), 0, CListFullView.PAGE_SIZE);
		} catch (Exception e) {
			AddressService.logError("CListFullView", "load failed", e);
		}
		CListFullView.getHandler(listView).post(new FullListUpdateTask(listView, result));
	}
}
