/*
 * Holds the views of a friend-dynamic row that shows shared content, with a share container, cover
 * and title beside the common header views; the constructor stores nothing, so the creator sets
 * each field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

public final class FriendDynamicShareViewHolder {
	RoundImageView avatar;
	TextView nickname;
	TextView publishTime;
	TextView content;
	TextView location;
	LinearLayout imageRow;
	LinearLayout shareContainer;
	ImageView shareCover;
	TextView shareTitle;

	FriendDynamicShareViewHolder(WeShopFriendDynamicView view) {
	}
}
