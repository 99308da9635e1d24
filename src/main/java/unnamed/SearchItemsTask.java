package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Loads one page of shop items in the background; every UI change is posted to the view's handler.
 */
public final class SearchItemsTask implements Runnable
{

    public SearchItemsTask(WeShopShopHomeView weshopshophomeview, long l, String s, String s1)
    {
    	super();
    	shopView = weshopshophomeview;
    	categoryId = l;
    	categoryTag = s;
    	keywords = s1;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopShopHomeView.getActivity(shopView);
            String s = WeShopShopHomeView.getShop(shopView).params;
            long l = categoryId;
            String s1 = categoryTag;
            String s2 = keywords;
            int i = WeShopShopHomeView.getCurrentPage(shopView);
            // URL shape: server + /weshop/shop/WsSearchItems.<ext>?<shop
            // params>&cid=…&tag=…&keywords=…&CurrentPage=…&PageSize=20 + common params.
            String s3 = UrlBuilder.getBaseUrl(baseactivity, "");
            s3 = (new StringBuilder(String.valueOf(s3))).append("/weshop/shop/WsSearchItems.").append(UrlBuilder.extension).toString();
            // Only keywords are URL-encoded; shop params and tag are appended as they are. Page
            // size is fixed at 20.
            s3 = (new StringBuilder(String.valueOf(s3))).append("?").append(s).append("&cid=").append(l).append("&tag=").append(s1).append("&keywords=").append(URLEncoder.encode(s2)).append("&CurrentPage=").append(i).append("&PageSize=").append(20).append(UrlBuilder.getCommonParams(baseactivity)).toString();
            SearchResult searchresult = new SearchResult(HttpClient.request(baseactivity, s3, 0, true, false));
            if(searchresult.status.success)
            {
                // Each page's results are always appended to allItems, so the full list grows
                // across pages.
                WeShopShopHomeView.getAllItems(shopView).addAll(searchresult.items);
                // With rebuildAll set, display items are regrouped from every page loaded;
                // otherwise only this page is grouped.
                if(WeShopShopHomeView.isRebuildAll(shopView))
                {
                    WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.groupItems(shopView, WeShopShopHomeView.getAllItems(shopView)));
                    WeShopShopHomeView.setRebuildAll(shopView, false);
                } else
                {
                    WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.groupItems(shopView, searchresult.items));
                }
                WeShopShopHomeView.setTotalPages(shopView, searchresult.pageInfo.totalPages);
                WeShopShopHomeView.setRebuildAll(shopView, searchresult.pageInfo.hasMore);
                if(WeShopShopHomeView.getCurrentPage(shopView) < WeShopShopHomeView.getTotalPages(shopView))
                    WeShopShopHomeView.getListView(shopView).hasMore = true;
                else
                    WeShopShopHomeView.getListView(shopView).hasMore = false;
                // Success and failure are posted to the handler so the list and dialog are touched
                // on the handler's thread.
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsSuccessRunnable(this));
            } else
            {
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsFailureRunnable(this, searchresult));
            }
        }
        catch(Exception exception)
        {
            // Any exception, network or parsing, ends up only dismissing the progress dialog.
            WeShopShopHomeView.getHandler(shopView).post(new SearchItemsErrorRunnable(this));
            exception.printStackTrace();
        }
    }

    /**
     * Package-visible so the posted runnables can reach the view.
     */
    final WeShopShopHomeView shopView;
    private long categoryId;
    private String categoryTag;
    private String keywords;
}
