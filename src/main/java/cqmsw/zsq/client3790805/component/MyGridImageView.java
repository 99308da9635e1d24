package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.widget.ImageView;

/** A cell of the image grid; a square one crops its image to fill it. */
public class MyGridImageView extends ImageView {

	public MyGridImageView(Context context, boolean square) {
		super(context);
		if (square) {
			setScaleType(ScaleType.CENTER_CROP);
		}
	}
}
