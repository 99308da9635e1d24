/*
 * Holds the views of a friend-dynamic row with three image slots, a video icon and a play icon,
 * and like, comment and share counters beside the common header views; the constructor stores
 * nothing, so the creator sets each field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

public final class FriendDynamicVideoViewHolder {
	RoundImageView avatar;
	TextView nickname;
	TextView publishTime;
	TextView content;
	TextView location;
	LinearLayout imageContainer;
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	ImageView videoIcon;
	ImageView playIcon;
	TextView likeCount;
	TextView commentCount;
	TextView shareCount;

	FriendDynamicVideoViewHolder(WeShopFriendDynamicView view) {
	}
}
