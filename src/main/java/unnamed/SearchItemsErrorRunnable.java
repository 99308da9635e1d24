/*
 * Posted by SearchItemsTask when building, sending or parsing the request throws. On the handler's
 * thread it only dismisses the progress dialog.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

final class SearchItemsErrorRunnable implements Runnable
{

    SearchItemsErrorRunnable(SearchItemsTask searchitemstask)
    {
        super();
        task = searchitemstask;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getProgressDialog(task.shopView).dismiss();
    }

    private SearchItemsTask task;
}
