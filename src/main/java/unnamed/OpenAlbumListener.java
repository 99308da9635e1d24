/*
 * Opens the album screen for the detail page, passing the page's picture URL array as "piclist"
 * and "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.AlbumActivity;
import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

final class OpenAlbumListener implements View.OnClickListener
{
    private CommodityDetailUpdater owner;
    
    OpenAlbumListener(CommodityDetailUpdater owner)
    {
        this.owner = owner;
    }
    
    public final void onClick(View v)
    {
        Intent photos = new Intent(CommodityDetailPageView.getActivity(owner.detailView), AlbumActivity.class);
        photos.putExtra("isExtends", true);
        photos.putExtra("piclist", CommodityDetailPageView.getPictureUrls(owner.detailView));
        CommodityDetailPageView.getActivity(owner.detailView).startActivity(photos);
    }
}
