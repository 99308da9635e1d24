/*
 * Vertical layout whose setImageResource clears itself and rebuilds rows of three square images
 * 80dp wide, using at most the first nine items. Each image loads through the activity's
 * imageLoader at that size. Each image also gets a click listener holding an intent for
 * ImageViewDialogActivity in the app's package.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cqmsw.zsq.client3790805.BaseActivity;
import unnamed.AddressService;
import unnamed.DisplayUtil;
import unnamed.ImageItem;
import unnamed.LayoutImageThirdClickListener;
import unnamed.LayoutImageFourthClickListener;
import unnamed.LayoutImageFifthClickListener;
import unnamed.LayoutImageSixthClickListener;
import unnamed.LayoutImageSeventhClickListener;
import unnamed.LayoutImageEighthClickListener;

/**
 * A grid of up to nine pictures, three to a row; a tap opens the picture in the image viewer.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(final BaseActivity activity, final List<ImageItem> items) {
		// Clearing first makes repeat calls replace the grid instead of appending to it.
		removeAllViews();
		int size = DisplayUtil.dipToPx(activity, 80);
		LinearLayout row = null;
		for (int i = 0; i < items.size() && i < 9; i++) {
			// A row starts at i = 0, 3 and 6, so nine items give three rows. row is never null
			// when used, because i = 0 always opens a row.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(2, 2, 2, 2);
			row.addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, items.get(i).url, size, size),
					image, activity.defaultImage, size, size, null, 0);
			// Each image gets its own intent, so extras one listener puts do not reach another.
			final Intent intent = new Intent().setClassName(activity, activity.getPackageName() + ".ImageViewDialogActivity");
			// Positions 2 to 7 get dedicated listener classes. Positions 0, 1 and 8 use the inline
			// listener below.
			switch (i) {
			case 2:
				image.setOnClickListener(new LayoutImageThirdClickListener(this, intent, items, activity));
				break;
			case 3:
				image.setOnClickListener(new LayoutImageFourthClickListener(this, intent, items, activity));
				break;
			case 4:
				image.setOnClickListener(new LayoutImageFifthClickListener(this, intent, items, activity));
				break;
			case 5:
				image.setOnClickListener(new LayoutImageSixthClickListener(this, intent, items, activity));
				break;
			case 6:
				image.setOnClickListener(new LayoutImageSeventhClickListener(this, intent, items, activity));
				break;
			case 7:
				image.setOnClickListener(new LayoutImageEighthClickListener(this, intent, items, activity));
				break;
			default:
				// The url is captured in a final local because the listener runs later. It is sent
				// as "SourceID".
				final String url = items.get(i).url;
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						intent.putExtra("SourceID", url);
						activity.startActivity(intent);
					}
				});
			}
		}
	}
}
