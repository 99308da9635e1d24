/*
 * Applies a successful search on the handler's thread, after SearchItemsTask has already stored
 * the new display items. The progress dialog is dismissed first.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

final class SearchItemsSuccessRunnable implements Runnable
{

    SearchItemsSuccessRunnable(SearchItemsTask searchitemstask)
    {
    	super();
    	task = searchitemstask;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getProgressDialog(task.shopView).dismiss();
        // The first successful search creates the ShopHomeAdapter and attaches it to the list.
        // Later ones hand the new display items to the existing adapter and notify it, and only in
        // that case clear a pending refresh flag.
        if(WeShopShopHomeView.getAdapter(task.shopView) == null)
        {
            WeShopShopHomeView.setAdapter(task.shopView, new ShopHomeAdapter(task.shopView, WeShopShopHomeView.getActivity(task.shopView), WeShopShopHomeView.getDisplayItems(task.shopView)));
            WeShopShopHomeView.getListView(task.shopView).setAdapter(WeShopShopHomeView.getAdapter(task.shopView));
        } else
        {
            WeShopShopHomeView.getAdapter(task.shopView).setItems(WeShopShopHomeView.getDisplayItems(task.shopView));
            WeShopShopHomeView.getAdapter(task.shopView).notifyDataSetChanged();
            if(WeShopShopHomeView.isRefreshing(task.shopView))
                WeShopShopHomeView.setRefreshing(task.shopView, false);
        }
    }

    private SearchItemsTask task;
}
