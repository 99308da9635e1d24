/*
 * Holds the views of a friend-dynamic row that has an image row, a link row with a cover, and an
 * image grid, besides the common header views; the constructor stores nothing, so the creator sets
 * each field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.LayoutImageView;
import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

public final class FriendDynamicGalleryViewHolder {
	RoundImageView avatar;
	TextView nickname;
	TextView publishTime;
	TextView content;
	TextView location;
	LinearLayout imageRow;
	LinearLayout linkRow;
	ImageView linkCover;
	LayoutImageView imageGrid;

	FriendDynamicGalleryViewHolder(WeShopFriendDynamicView view) {
	}
}
