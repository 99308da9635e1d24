package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A picture in a frame (the frame is its layout's background and padding). */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
