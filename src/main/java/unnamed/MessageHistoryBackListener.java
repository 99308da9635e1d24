/*
 * Key listener for the history screen. On key code 4, the Android back key, it sets result 60235
 * on the activity, which MessageLastActivityResultListener answers by reloading.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

public final class MessageHistoryBackListener implements OnKeyListener {
    private WeShopMessageHistroyListView listView;

    public MessageHistoryBackListener(WeShopMessageHistroyListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if(keyCode == 4) {
            WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
        }
    }
}
