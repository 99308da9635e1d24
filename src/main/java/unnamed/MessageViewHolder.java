/*
 * Holds the avatar, text, time and picture views of one chat row, which MessageHistoryAdapter
 * assigns after inflating; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

public final class MessageViewHolder {
    ImageView avatar;
    TextView contentView;
    TextView nameView;
    ImageView pictureView;

    MessageViewHolder(WeShopMessageHistroyListView view) {
        super();
    }
}
