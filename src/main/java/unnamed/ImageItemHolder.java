/*
 * Holds an image grid cell's picture and title views; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageItemHolder {
	ImageView image;
	TextView title;

	ImageItemHolder(ItemImageAdapter adapter, byte unused) {
	}
}
