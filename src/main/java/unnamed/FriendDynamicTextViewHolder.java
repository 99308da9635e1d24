/*
 * Holds the views of a friend-dynamic row with three image slots in an image container plus a
 * video container, beside the common header views; the constructor stores nothing, so the creator
 * sets each field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

public final class FriendDynamicTextViewHolder {
	RoundImageView avatar;
	TextView nickname;
	TextView publishTime;
	TextView content;
	TextView location;
	LinearLayout imageContainer;
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	LinearLayout videoContainer;

	FriendDynamicTextViewHolder(WeShopFriendDynamicView view) {
	}
}
