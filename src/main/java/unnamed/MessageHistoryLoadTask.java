/*
 * Background job that fetches one page of chat history, ten messages per page, for the page index
 * stored on the history view. An unsuccessful status or an exception clears the loading flag,
 * steps the page index back by one and posts an error message to the UI thread. A successful
 * result goes to the view's onHistoryLoaded.
 */
package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask implements Runnable {
    final WeShopMessageHistroyListView view;

    public MessageHistoryLoadTask(WeShopMessageHistroyListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        // Marked before the request so the scroll and retry listeners, which check this flag,
        // start no second load.
        WeShopMessageHistroyListView.setLoading(this.view, true);
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.view);
            String chatParams = WeShopMessageHistroyListView.getChatInfo(this.view).actionParam;
            int pageSize = 10;
            int pageIndex = WeShopMessageHistroyListView.getPageIndex(this.view);
            // Stored on the view because the posted runnables and the update read the result from
            // there, not from this task.
            WeShopMessageHistroyListView.setHistoryResult(this.view,
                    AddressService.fetchMessageHistory(activity, chatParams, pageSize, pageIndex));
            if (!WeShopMessageHistroyListView.getHistoryResult(this.view).status.success) {
                WeShopMessageHistroyListView.setLoading(this.view, false);
                // Undoes the increment made before the load, e.g. a failed page 3 leaves the index
                // at 2.
                WeShopMessageHistroyListView.setPageIndex(this.view, pageIndex - 1);
                WeShopMessageHistroyListView.getUiHandler(this.view).post(new MessageHistoryLoadSuccessRunnable(this));
            } else {
                WeShopMessageHistroyListView.onHistoryLoaded(this.view);
            }
        }
        catch (Exception ex) {
            // The loading flag is cleared and the page index stepped back, so scrolling or retry loads it again.
            WeShopMessageHistroyListView.setLoading(this.view, false);
            WeShopMessageHistroyListView.setPageIndex(this.view, WeShopMessageHistroyListView.getPageIndex(this.view) - 1);
            WeShopMessageHistroyListView.getUiHandler(this.view).post(new MessageHistoryLoadErrorRunnable(this, ex));
        }
    }
}
