/*
 * Opens the share screen for the product on a detail page, passing the page's share action, the
 * product title and the first picture URL as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.ShareActivity;
import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class ShareListener implements View.OnClickListener
{
    private CommodityDetailUpdater owner;
    ShareListener(CommodityDetailUpdater owner)
    {
        this.owner = owner;
    }
    
    public final void onClick(View v)
    {
        Intent shareIntent = new Intent(CommodityDetailPageView.getActivity(owner.detailView), ShareActivity.class);
        shareIntent.putExtra("ActionItem", CommodityDetailPageView.getShareAction(owner.detailView));
        shareIntent.putExtra("Title", owner.item.product.title);
        // An empty picture array sends an empty string rather than indexing past the end.
        shareIntent.putExtra("ImageURL", owner.item.product.pictures.length > 0 ? owner.item.product.pictures[0]: "");
        CommodityDetailPageView.getActivity(owner.detailView).startActivity(shareIntent);
    }
}
