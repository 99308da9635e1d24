/*
 * Routes the detail page's mark action when the mark area is tapped, reading it from the page view
 * at click time through the owning updater.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class MarkActionListener implements View.OnClickListener
{
    private CommodityDetailUpdater owner;
    
    MarkActionListener(CommodityDetailUpdater owner)
    {
        this.owner = owner;
    }
    
    public final void onClick(View v)
    {
        ActionRouter.route(owner.activity, CommodityDetailPageView.getMarkAction(owner.detailView), null);
    }
}
