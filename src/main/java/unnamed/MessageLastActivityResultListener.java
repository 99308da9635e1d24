/*
 * Reloads the last-message list from page 1 when a returning activity gives result 60235, the code
 * the history screen's back and cancel listeners set. The list is cleared and the adapter
 * refreshed first, so old rows vanish before the background load fills page 1 again.
 */
package unnamed;

import android.content.Intent;

import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

public final class MessageLastActivityResultListener implements ActivityResultListener {
    private WeShopMessageLastListView listView;

    public MessageLastActivityResultListener(WeShopMessageLastListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
            WeShopMessageLastListView.getMessages(this.listView).clear();
            WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
            WeShopMessageLastListView.setPageIndex(this.listView, 1);
            new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
        }
    }
}
