package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cqmsw.zsq.client3790805.BaseActivity;
import unnamed.AddressService;
import unnamed.DisplayUtil;
import unnamed.ImageItem;

/**
 * A row of small pictures.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List<ImageItem> images) {
		removeAllViews();
		int size = DisplayUtil.dipToPx(activity, 60f);
		for (int i = 0; i < images.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = DisplayUtil.dipToPx(activity, 4f);
			addView(image, params);
			activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, images.get(i).url, size),
					image, size, size, null, 0);
		}
	}
}
