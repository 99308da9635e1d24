/*
 * Loads the next page of last messages on a new thread when the list reaches its bottom.
 */
package unnamed;

import android.view.View;
import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

public final class MessageLastScrollListener implements ListScrollListener {
    private WeShopMessageLastListView listView;

    public MessageLastScrollListener(WeShopMessageLastListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItemIndex, int visibleItemCount, int totalItemCount) {
        // The list must overflow the screen and show its last row, e.g. rows 12 to 19 visible
        // gives 12 + 8 == 20 total.
        if (visibleItemCount < totalItemCount && firstVisibleItemIndex + visibleItemCount == totalItemCount) {
            if (WeShopMessageLastListView.getPageIndex(this.listView) < WeShopMessageLastListView.getPageCount(this.listView) && !WeShopMessageLastListView
                    .isLoading(this.listView)) {
                WeShopMessageLastListView.incrementPageIndex(this.listView);
                // The footer stays visible until MessageLastUpdateRunnable hides it.
                WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
                // Set before the thread starts, so further scroll events during the load start
                // nothing.
                WeShopMessageLastListView.setLoading(this.listView, true);
                new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
            }
        }
    }
}
