/*
 * Routes the detail page's link action when the link area is tapped, reading the action from the
 * page view at click time through the owning updater.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class LinkActionListener implements View.OnClickListener
{
    private CommodityDetailUpdater owner;
    LinkActionListener(CommodityDetailUpdater owner)
    {
        this.owner = owner;
    }
    public final void onClick(View v)
    {
        ActionRouter.route(owner.activity, CommodityDetailPageView.getLinkAction(owner.detailView), null);
    }
}
