/*
 * Holds a category panel's child row text; the panel argument is unused.
 */
package unnamed;

import android.widget.TextView;

final class ChildViewHolder {
	TextView text;

	ChildViewHolder(CategoryPanelLayout panel) {
	}
}
