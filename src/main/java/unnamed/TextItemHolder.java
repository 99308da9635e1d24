/*
 * Caches one text list row's title, subtitle and thumbnail views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextItemHolder {
	TextView title;
	TextView subtitle;
	ImageView thumbnail;

	TextItemHolder(TextItemAdapter adapter) {
	}
}
