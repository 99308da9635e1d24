package cqmsw.zsq.client3790805.view;

import android.content.Context;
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
import unnamed.AddressService;
import unnamed.EvaluationHost;
import unnamed.PictureItem;

/**
 * The evaluation of a bought item: its cover and title, and a button that adds pictures.
 */
public class WeShopEvaluationView extends LinearLayout {

	private BaseActivity activity;
	private List coverInfos = new ArrayList();
	private ArrayList<Parcelable> selectedPictures = new ArrayList<Parcelable>();

	public WeShopEvaluationView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity act, ActionItem item) {
		activity = act;
		coverInfos.add(new PictureItem(item.iconUrl, item.title));
		ImageView cover = new ImageView(act);
		addView(cover, new LayoutParams(160, 160));
		act.imageLoader.loadImage(act, AddressService.buildImageUrl(act, item.iconUrl, 160, 160), cover, 160, 160, null, 0);
		TextView title = new TextView(act);
		title.setText(item.title);
		addView(title);
		Button add = new Button(act);
		add.setText(R.string.shop_add_pictures);
		addView(add);
		new EvaluationHost(this, add);
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) { return v.activity; }
	public static List getCoverInfos(WeShopEvaluationView v) { return v.coverInfos; }
	public static ArrayList<Parcelable> getSelectedPictures(WeShopEvaluationView v) { return v.selectedPictures; }
}
