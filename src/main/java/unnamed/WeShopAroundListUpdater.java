/*
 * Applies the latest load result to the around list: on success it takes the paging, creates the
 * list adapter once or refreshes it, sets the header title and clears the loading flag; on failure
 * it shows the status message.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundListUpdater implements Runnable {

	private WeShopAroundView view;

	public WeShopAroundListUpdater(WeShopAroundView aView) {
		view = aView;
	}

	@Override
	public final void run() {
		AddressService.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(view).size());
		if (WeShopAroundView.getResult(view).status.success) {
			// Without paging data the page index and count keep their earlier values.
			if (WeShopAroundView.getResult(view).paging != null) {
				WeShopAroundView.setPageIndex(view, WeShopAroundView.getResult(view).paging.page);
				WeShopAroundView.setPageCount(view, WeShopAroundView.getResult(view).paging.total);
			}
			// The adapter is built only on the first successful result; later results only notify
			// the existing one.
			if (WeShopAroundView.getAdapter(view) == null) {
				WeShopAroundView.setAdapter(view, new WeShopAroundAdapter(view, WeShopAroundView.getActivity(view),
						WeShopAroundView.getScrollHelper(view),
						WeShopAroundView.getShops(view), WeShopAroundView.getListView(view)));
				WeShopAroundView.getListView(view).setAdapter(WeShopAroundView.getAdapter(view));
			} else {
				WeShopAroundView.getAdapter(view).notifyDataSetChanged();
			}

			WeShopAroundView.getActivity(view).setHeaderTitle(WeShopAroundView.getResult(view).title, null);

			WeShopAroundView.setLoading(view, false);
		} else {
			WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), WeShopAroundView.getResult(view).status.message);
		}

	}


}
