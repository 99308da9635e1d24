/*
 * Applies a loaded page of last messages on the UI thread. It hides the footer and appends each
 * result item to the shared list. It then refreshes the adapter for later pages or builds a new
 * one for page 1.
 */
package unnamed;

import android.view.View;
import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

public final class MessageLastUpdateRunnable implements Runnable {
    private WeShopMessageLastListView listView;

    public MessageLastUpdateRunnable(WeShopMessageLastListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
        // An empty page leaves the list and adapter untouched, though the footer is still hidden.
        if (WeShopMessageLastListView.getLastMessageResult(this.listView).items.size() > 0) {
            for (Object item : WeShopMessageLastListView.getLastMessageResult(this.listView).items) {
                // Each item is cast to LastMessageItem, so any other type throws
                // ClassCastException.
                WeShopMessageLastListView.getMessages(this.listView).add(((LastMessageItem) item));
            }

            // Page 1 gets a fresh adapter, which covers both the first load and the reload after
            // the list was cleared.
            if (WeShopMessageLastListView.getPageIndex(this.listView) > 1) {
                WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
            } else {
                WeShopMessageLastListView.setAdapter(this.listView,
                        new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView),
                                WeShopMessageLastListView.getContainer(this.listView), WeShopMessageLastListView.getMessages(this.listView)));
                WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
            }
        }

    }
}
