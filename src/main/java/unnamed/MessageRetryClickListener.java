/*
 * Handles a click on the history list's placeholder row by loading the next older page on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

final class MessageRetryClickListener implements View.OnClickListener {
    private MessageHistoryAdapter adapter;

    MessageRetryClickListener(MessageHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Returning while a load runs keeps two threads from fetching the same page.
        if (WeShopMessageHistroyListView.isLoading(this.adapter.view)) return;
        WeShopMessageHistroyListView.setLoading(this.adapter.view, true);
        // The row's top section stays shown while the load runs.
        v.findViewById(R.id.linearlayout_Top).setVisibility(View.VISIBLE);
        WeShopMessageHistroyListView.incrementPageIndex(this.adapter.view);
        new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.view)).start();
    }
}
