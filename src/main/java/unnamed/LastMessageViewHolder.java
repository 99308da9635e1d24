/*
 * Holds the image and four text widgets of one recent-message row; MessageListAdapter fills it
 * once and then reuses it through the row's view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

public final class LastMessageViewHolder 
{ 
	ImageView image;
	TextView time;
	TextView summary;
	TextView title;
	TextView badge;
	
	LastMessageViewHolder(WeShopMessageLastListView listView) {
	}
	//包一下，免得findViewById一大话
}
