/*
 * Background job that fetches twenty last-message entries for the view's current page index and
 * stores the result on the view. An unsuccessful status or an exception clears the loading flag,
 * steps the page index back by one and posts an error display to the UI thread. Success is passed
 * to the view's onMessagesLoaded.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

public final class MessageLastLoadTask implements Runnable {
    final WeShopMessageLastListView view;

    public MessageLastLoadTask(WeShopMessageLastListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        // Marked before the request so the scroll listener starts no second load meanwhile.
        WeShopMessageLastListView.setLoading(this.view, true);
        try {
            WeShopMessageLastListView.setLastMessageResult(this.view,
                    AddressService.fetchLastMessages(WeShopMessageLastListView.getActivity(this.view), 20,
                            WeShopMessageLastListView.getPageIndex(this.view)));
            if (!WeShopMessageLastListView.getLastMessageResult(this.view).status.success) {
                WeShopMessageLastListView.setLoading(this.view, false);
                // Undoes the scroll listener's increment, e.g. a failed page 4 leaves the index at
                // 3.
                WeShopMessageLastListView.setPageIndex(this.view, WeShopMessageLastListView.getPageIndex(this.view) - 1);
                WeShopMessageLastListView.getUiHandler(this.view).post(new MessageLastLoadSuccessRunnable(this));
            } else {
                WeShopMessageLastListView.onMessagesLoaded(this.view);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // The flag is cleared and the page index stepped back, so the next scroll tries that page again.
            WeShopMessageLastListView.setLoading(this.view, false);
            WeShopMessageLastListView.setPageIndex(this.view, WeShopMessageLastListView.getPageIndex(this.view) - 1);
            WeShopMessageLastListView.getUiHandler(this.view).post(new MessageLastLoadErrorRunnable(this, e));
        }
    }
}
