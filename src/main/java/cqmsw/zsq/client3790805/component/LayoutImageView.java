package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import unnamed.DisplayUtil;
import unnamed.ImageItem;

import java.util.List;

/**
 * A grid of images, three a row.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, List images) {
		removeAllViews();
		int size = DisplayUtil.dipToPx(activity, 80);
		LinearLayout row = null;
		for (int i = 0; i < images.size(); i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setPadding(2, 2, 2, 2);
			row.addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ((ImageItem) images.get(i)).url, image, size, size, null, 0);
		}
	}
}
