/*
 * Runnable that applies a prepared set of RelativeLayout parameters to the shop view's search
 * input. The change happens on whichever thread runs it, and setLayoutParams requests a new
 * layout.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

public final class SearchBoxLayoutRunnable implements Runnable
{

    public SearchBoxLayoutRunnable(WeShopShopHomeView weshopshophomeview, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
    	super();
    	shopView = weshopshophomeview;
    	params = layoutparams;
    }

    @Override
    public final void run()    {
        WeShopShopHomeView.getSearchInput(shopView).setLayoutParams(params);
    }

    private WeShopShopHomeView shopView;
    private android.widget.RelativeLayout.LayoutParams params;
}
