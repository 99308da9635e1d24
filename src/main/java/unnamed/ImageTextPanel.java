/*
 * Builds one tile as a vertical, horizontally centred column: a square icon of the given pixel
 * size above a dark, centred title. The icon is fetched by the hosting activity's image loader
 * from an address that AddressService builds for that same size. A tap on the tile goes to
 * GridTextItemClickListener, which gets this panel and its action.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.CListGridImgTxtView;

/** One entry of an image-text grid's selector: its icon over its title. */
public final class ImageTextPanel extends LinearLayout {
	public CListGridImgTxtView imgTxtView;
	public ActionItem action;

	public ImageTextPanel(CListGridImgTxtView imgTxtView, Context context, ActionItem action, int size) {
		super(context);
		this.imgTxtView = imgTxtView;
		this.action = action;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setPadding(4, 8, 4, 8);
		ImageView icon = new ImageView(context);
		addView(icon, new LayoutParams(size, size));
		TextView title = new TextView(context);
		title.setText(action.title);
		title.setTextColor(0xff212121);
		title.setGravity(Gravity.CENTER);
		addView(title);
		// The context must be a BaseActivity, since its image loader and default image are used;
		// any other context throws ClassCastException here.
		BaseActivity activity = (BaseActivity) context;
		activity.imageLoader.loadImage(context, AddressService.buildImageUrl(context, action.iconUrl, size, size),
				icon, activity.defaultImage, size, size, null, 0);
		setOnClickListener(new GridTextItemClickListener(this, action));
	}
}
