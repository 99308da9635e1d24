/*
 * Cancel listener whose onBack sets result 60235 on the history view's activity. This is the same
 * code the back-key listener sets, and the last-message list answers it by reloading.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

public final class MessageHistoryDismissListener implements OnCancelListener {
    private WeShopMessageHistroyListView listView;

    public MessageHistoryDismissListener(WeShopMessageHistroyListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void onBack() {
        WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
    }
}
