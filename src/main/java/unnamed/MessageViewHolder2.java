package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

public final class MessageViewHolder2 
{ 
	ImageView image;
	TextView time;
	TextView summary;
	TextView title;
	TextView badge;
	
	/**
	 * The list view argument is not stored; the holder only caches the row's views.
	 */
	MessageViewHolder2(WeShopMessageLastListView weShopMessageLastListView) {
	}
	//包一下，免得findViewById一大话
}
