/*
 * Holds a detail row's avatar, name and content views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DetailViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;

	DetailViewHolder(WeiboDetailAdapter adapter) {
	}
}
