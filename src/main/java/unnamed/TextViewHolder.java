package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one category label of the grid. */
final class TextViewHolder {
	TextView text;
	ImageView icon;

	TextViewHolder(GridTextAdapter adapter) {
	}
}
