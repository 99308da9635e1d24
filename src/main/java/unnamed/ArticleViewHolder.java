/*
 * Holds an article row's three text views, image and divider; the constructor leaves every field
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ArticleViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView captionView;
	ImageView imageView;
	View divider;

	ArticleViewHolder(ArticleListAdapter adapter, byte unused) {
	}
}
