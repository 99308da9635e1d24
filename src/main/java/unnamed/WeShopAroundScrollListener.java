/*
 * Reacts to scrolling of the around list: while scrolling it hides the search cursor, and at the
 * bottom of a list longer than the screen it loads the next page on a new thread if more pages
 * remain and none is loading.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundScrollListener implements ListScrollListener {

	private WeShopAroundView view;

	public WeShopAroundScrollListener(WeShopAroundView aView) {
		view = aView;
	}

	@Override
	public final void onScroll(int aFirstVisibleItem, int aVisibleItemCount, int aTotalItemCount) {

		AddressService.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollHelper(view).getScrollState());

		if (WeShopAroundView.getScrollHelper(view).getScrollState() > 0) {
			WeShopAroundView.getSearchEdit(view).setCursorVisible(false);
			if(WeShopAroundView.getSearchEdit(view).getText().toString().equals("")) {
				WeShopAroundView.getSearchEdit(view).setHint(R.string.around_search_hint);
				WeShopAroundView.getClearButton(view).setVisibility(View.VISIBLE);
			}
		}

		// 滚动到底部时加载下一页
		if( (aVisibleItemCount < aTotalItemCount) &&
				(aFirstVisibleItem + aVisibleItemCount == aTotalItemCount) &&
				(aFirstVisibleItem != WeShopAroundView.getLastFirstVisible(view))) {
			// Recording the first visible item keeps the same bottom position from firing twice;
			// with first 14 and 6 visible of 20, the load fires once.
			WeShopAroundView.setLastFirstVisible(view, aFirstVisibleItem);
			if ((WeShopAroundView.getPageIndex(view) < WeShopAroundView.getPageCount(view)) && (!WeShopAroundView.isLoading(view))) {
				WeShopAroundView.setLoading(view, true);
				WeShopAroundView.setPageIndex(view, WeShopAroundView.getPageIndex(view) + 1);
				WeShopAroundView.showLoading(view);
				new Thread(WeShopAroundView.getLoadTask(view)).start();
			}
		}
	}

}
