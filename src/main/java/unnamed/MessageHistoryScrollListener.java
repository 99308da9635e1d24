/*
 * Starts a history page load on a new thread when three conditions hold: the list shows its first
 * row, the stored page count exceeds the page index, and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

/**
 * 列表滚动到顶部时，加载更早的消息
 *
 */
public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView view;

    public MessageHistoryScrollListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With pageIndex 2 of 5 and row 0 visible, the index becomes 3 and the load task fetches
        // page 3.
        if (WeShopMessageHistroyListView.getPageIndex(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)
                && !WeShopMessageHistroyListView.isLoading(this.view)
                && firstVisibleItem == 0) {
            WeShopMessageHistroyListView.incrementPageIndex(this.view);
            // Set before the thread starts, so repeated onScroll calls during the load start
            // nothing.
            WeShopMessageHistroyListView.setLoading(this.view, true);
            new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
