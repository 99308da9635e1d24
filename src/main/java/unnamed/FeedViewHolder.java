/*
 * View slots for one feed row: avatar, picture, user name, time, content, counters and the link
 * block's views; the constructor sets none.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FeedViewHolder {
	ImageView avatar;
	ImageView picture;
	ImageView linkImage;
	TextView userName;
	TextView time;
	TextView linkText;
	TextView linkTitle;
	TextView viewCount;
	TextView commentCount;
	TextView content;
	RelativeLayout link;

	FeedViewHolder(PersonDetailListAdapter adapter, byte unused) {
	}
}
