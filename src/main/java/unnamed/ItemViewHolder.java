/*
 * Caches a row's icon, title and subtitle views; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;

	ItemViewHolder(ItemAdapter adapter) {
	}
}
