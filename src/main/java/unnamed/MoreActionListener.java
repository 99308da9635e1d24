/*
 * Routes the detail page's more action when the more button is tapped; the action is read from the
 * page view when the tap happens.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class MoreActionListener implements View.OnClickListener
{
    private CommodityDetailUpdater owner;
    MoreActionListener(CommodityDetailUpdater owner)
    {
        this.owner = owner;
    }
    public final void onClick(View v)
    {
        ActionRouter.route(owner.activity, CommodityDetailPageView.getMoreAction(owner.detailView), null);
    }
}
