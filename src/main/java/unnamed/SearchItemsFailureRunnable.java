/*
 * Handles a search whose response status reported failure. On the handler's thread it dismisses
 * the progress dialog and shows the status message through the view's error display.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

final class SearchItemsFailureRunnable implements Runnable
{

    SearchItemsFailureRunnable(SearchItemsTask searchitemstask, SearchResult searchresult)
    {
    	super();
    	task = searchitemstask;
    	result = searchresult;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getProgressDialog(task.shopView).dismiss();
        WeShopShopHomeView.showError(task.shopView, WeShopShopHomeView.getActivity(task.shopView), result.status.message);
        // If no results adapter was ever created, the list's adapter is set to null.
        if(WeShopShopHomeView.getAdapter(task.shopView) == null)
            WeShopShopHomeView.getListView(task.shopView).setAdapter(null);
    }

    private SearchItemsTask task;
    private SearchResult result;
}
