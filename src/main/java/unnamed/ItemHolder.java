/*
 * Holds an image list row's image and title views; neither constructor argument is used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	ImageView image;
	TextView title;

	ItemHolder(ImageListAdapter adapter, byte unused) {
	}
}
