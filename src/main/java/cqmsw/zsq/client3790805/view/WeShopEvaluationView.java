/*
 * Builds a bought item's evaluation form in bindData: a 160 by 160 pixel cover, the title, a
 * button handed to EvaluationHost and a row for the picked pictures. A result with request code
 * 60234 and RESULT_OK replaces selectedPictures with the returned SelectedPics and rebuilds the
 * row with 80 by 80 pixel thumbnails. coverInfos holds the device's albums loaded in bindData; the
 * static getters expose it and the other fields.
 */
package cqmsw.zsq.client3790805.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AddressService;
import unnamed.Album;
import unnamed.AlbumPhoto;
import unnamed.EvaluationHost;

/**
 * The evaluation of a bought item: its cover and title, a button that adds pictures from the phone's
 * albums, and the pictures picked.
 */
public class WeShopEvaluationView extends LinearLayout {

	private BaseActivity activity;
	private List coverInfos = new ArrayList();
	/**
	 * Replaced by each accepted result, not appended to.
	 */
	private ArrayList<Parcelable> selectedPictures = new ArrayList<Parcelable>();

	public WeShopEvaluationView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity act, ActionItem item) {
		activity = act;
		coverInfos = Album.loadAll(act);
		ImageView cover = new ImageView(act);
		// Size in pixels, and the same 160 by 160 is requested from the image URL builder and the
		// loader.
		addView(cover, new LayoutParams(160, 160));
		act.imageLoader.loadImage(act, AddressService.buildImageUrl(act, item.iconUrl, 160, 160), cover, 160, 160, null, 0);
		TextView title = new TextView(act);
		title.setText(item.title);
		addView(title);
		Button add = new Button(act);
		add.setText(R.string.shop_add_pictures);
		addView(add);
		// No reference to the host is kept here; it gets this view and the button.
		new EvaluationHost(this, add);
		final LinearLayout pictures = new LinearLayout(act);
		addView(pictures);
		act.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// A cancelled or other result leaves the pictures shown so far untouched.
				if (requestCode == 60234 && resultCode == Activity.RESULT_OK) {
					selectedPictures = data.getParcelableArrayListExtra("SelectedPics");
					// Cleared first so each result shows exactly the returned pictures.
					pictures.removeAllViews();
					for (int i = 0; i < selectedPictures.size(); i++) {
						ImageView picture = new ImageView(activity);
						pictures.addView(picture, new LayoutParams(80, 80));
						// The picture's id is passed to the image loader as its source.
						activity.imageLoader.loadImage(activity, ((AlbumPhoto) selectedPictures.get(i)).id, picture, null, 0, 0, null, 5);
					}
				}
			}
		});
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) { return v.activity; }
	public static List getCoverInfos(WeShopEvaluationView v) { return v.coverInfos; }
	public static ArrayList<Parcelable> getSelectedPictures(WeShopEvaluationView v) { return v.selectedPictures; }
}
