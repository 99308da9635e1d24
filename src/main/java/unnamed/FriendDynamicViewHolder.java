/*
 * Plain holder for one row's avatar, texts, image strip, like and comment views. The constructor
 * ignores its argument, so each field stays null until its creator assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

/**
 * 控件容器
 *
 */
public final class FriendDynamicViewHolder {
    RoundImageView avatar;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    LinearLayout imagesLayout;
    TextView likeView;
    ImageView commentIcon;
    TextView countView;

    FriendDynamicViewHolder(WeShopFriendDynamicView view) {
    }
}
