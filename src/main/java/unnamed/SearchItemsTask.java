/*
 * Fetches one page of shop items for a category, tag and keyword search and stores the results in
 * the shop home view. It builds the request URL, calls HttpClient.request and parses the response
 * into a SearchResult. It then updates the view's item lists and paging state and posts a success,
 * failure or error runnable to the view's handler. The current page and the rebuildAll flag are
 * read from the view and must already hold the wanted values.
 */
package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable
{

    public SearchItemsTask(WeShopShopHomeView shopView, long categoryId, String categoryTag, String keywords)
    {
    	super();
    	this.shopView = shopView;
    	this.categoryId = categoryId;
    	this.categoryTag = categoryTag;
    	this.keywords = keywords;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopShopHomeView.getActivity(shopView);
            String shopParams = WeShopShopHomeView.getShop(shopView).params;
            int page = WeShopShopHomeView.getCurrentPage(shopView);
            String url = UrlBuilder.getBaseUrl(baseactivity, "");
            url = (new StringBuilder(String.valueOf(url))).append("/weshop/shop/WsSearchItems.").append(UrlBuilder.extension).toString();
            // The query carries the shop's params, category id, tag, keywords, current page, a
            // fixed page size of 20 and the common params. Only keywords pass through URLEncoder,
            // so "red shoes" is sent as "red+shoes".
            url = (new StringBuilder(String.valueOf(url))).append("?").append(shopParams).append("&cid=").append(categoryId).append("&tag=").append(categoryTag).append("&keywords=").append(URLEncoder.encode(keywords)).append("&CurrentPage=").append(page).append("&PageSize=").append(20).append(UrlBuilder.getCommonParams(baseactivity)).toString();
            SearchResult searchresult = new SearchResult(HttpClient.request(baseactivity, url, 0, true, false));
            if(searchresult.status.success)
            {
                // Every successful page is appended to the full item list before grouping.
                WeShopShopHomeView.getAllItems(shopView).addAll(searchresult.items);
                // With rebuildAll set, the whole accumulated list is regrouped and the flag
                // cleared. Otherwise only this page's items are grouped into the display items.
                if(WeShopShopHomeView.isRebuildAll(shopView))
                {
                    WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.groupItems(shopView, WeShopShopHomeView.getAllItems(shopView)));
                    WeShopShopHomeView.setRebuildAll(shopView, false);
                } else
                {
                    WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.groupItems(shopView, searchresult.items));
                }
                WeShopShopHomeView.setTotalPages(shopView, searchresult.pageInfo.totalPages);
                // The flag then takes the page info's hasMore value, which picks the branch above
                // on the next run.
                WeShopShopHomeView.setRebuildAll(shopView, searchresult.pageInfo.hasMore);
                // The list's hasMore follows the page numbers: page 2 of 3 sets it true, page 3 of
                // 3 sets it false.
                if(WeShopShopHomeView.getCurrentPage(shopView) < WeShopShopHomeView.getTotalPages(shopView))
                    WeShopShopHomeView.getListView(shopView).hasMore = true;
                else
                    WeShopShopHomeView.getListView(shopView).hasMore = false;
                // The view work is posted to the handler rather than done on the thread running
                // this task.
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsSuccessRunnable(this));
            } else
            {
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsFailureRunnable(this, searchresult));
            }
        }
        catch(Exception exception)
        {
            // Any exception, whether from URL building, the request or parsing, leads only to the
            // dialog being dismissed.
            WeShopShopHomeView.getHandler(shopView).post(new SearchItemsErrorRunnable(this));
            exception.printStackTrace();
        }
    }

    final WeShopShopHomeView shopView;
    private long categoryId;
    private String categoryTag;
    private String keywords;
}
