/*
 * Routes the detail page's product action when the enabled buy button is tapped, using the
 * updater's activity as the context.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class ProductActionListener implements View.OnClickListener
{
    private CommodityDetailUpdater owner;
    ProductActionListener(CommodityDetailUpdater owner)
    {
        this.owner = owner;
    }
    public final void onClick(View v)
    {
        ActionRouter.route(owner.activity, CommodityDetailPageView.getProductAction(owner.detailView), null);
    }
}
