/*
 * Holds a category group row's name label and arrow icon; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
	TextView name;
	ImageView arrow;

	GroupViewHolder(CategoryPanelLayout panel) {
	}
}
