/*
 * Pairs an icon view with a label view for one menu row; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {
	ImageView icon;
	TextView label;

	MenuViewHolder(MenuAdapter adapter) {
	}
}
