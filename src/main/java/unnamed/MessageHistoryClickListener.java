/*
 * Click listener that changes no state or view when clicked; the history view argument is not
 * stored.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

public final class MessageHistoryClickListener implements View.OnClickListener {
    public MessageHistoryClickListener(WeShopMessageHistroyListView view) {
        super();
    }

    @Override
    public final void onClick(View v) {
    }
}
