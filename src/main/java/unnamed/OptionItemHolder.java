/*
 * Pairs a label view with an icon view for one option row; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionItemHolder {
	TextView label;
	ImageView icon;

	OptionItemHolder(OptionListAdapter adapter) {
	}
}
