package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The attached picture of a form page and the button that clears it.
 */
public class PictureHolder {
	public ImageView image;
	public View clearButton;
}
