/*
 * List adapter that turns HomePageRow entries into personal-center rows. Type 3 rows inflate
 * center_row_image and bind a PersonalCenterHolder, whose image opens the row's imageInfo action.
 * Type 4 rows inflate center_row_link and bind a PersonalCenterBannerHolder, whose bottom layout
 * opens linkInfo's action and whose grid shows linkInfo's images. Holders are cached on the row
 * view with setTag, so recycled views skip the findViewById lookups. Both click listeners mark the
 * personal-center view for refresh after routing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.LayoutImageView;
import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 个人中心的积分中心适配器
 * 
 * */
public final class PersonalCenterAdapter extends BaseAdapter{
	/**
	 * Created once in the constructor from the activity and reused for every inflate.
	 */
	private LayoutInflater inflater;
	/**
	 * Holds HomePageRow entries. The constructor keeps the caller's list by reference, not a copy.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;//Activity对象
	final WeShopPersonalCenterView view;//个人中心

	/**
	 * 构造方法
	 * @param view 个人中心 
	 * @param activity 程序上下文对象
	 * @param items 数据列表 
	 * */
	public PersonalCenterAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}
	
	public int getCount() {
		return items.size();
	}
	
	public Object getItem(int position) {
		return items.get(position);
	}
	
	/**
	 * Must cover every value getItemViewType returns, 0 and 1 here, so the list keeps separate
	 * recycle pools for the two layouts.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Type 4 maps to 1 and every other type, including 3, maps to 0, so a type-3 row is handed
	 * recycled views only from other type-0 rows.
	 */
	public int getItemViewType(int position) {
		return ((HomePageRow) items.get(position)).type == 4 ? 1 : 0;
	}

	/**
	 * The id is just the position, so it changes whenever rows are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		HomePageRow data = (HomePageRow) items.get(position);
		// A null row returns a null view, whatever convertView was.
		if (data != null) {
			switch (data.type) {
			case 3:
				PersonalCenterHolder personalCenterHolder = null;
				// Inflate and look up the child views only for a fresh row; a recycled one brings
				// its holder in its tag.
				if (convertView == null) {
					personalCenterHolder = new PersonalCenterHolder(view);
					convertView = inflater.inflate(R.layout.center_row_image, null);
					personalCenterHolder.avatar = (RoundImageView) convertView.findViewById(R.id.poster);
					personalCenterHolder.nameView = (TextView) convertView.findViewById(R.id.integral_title);
					personalCenterHolder.priceView = (TextView) convertView.findViewById(R.id.integral_subtitle);
					personalCenterHolder.originalPriceView = (TextView) convertView.findViewById(R.id.integral_details);
					personalCenterHolder.countView = (TextView) convertView.findViewById(R.id.integral_number);
					personalCenterHolder.divider = convertView.findViewById(R.id.divider);
					personalCenterHolder.tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_layout);
					personalCenterHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.action_layout);
					personalCenterHolder.actionIcon = (ImageView) convertView.findViewById(R.id.action_icon);
					convertView.setTag(personalCenterHolder);
				} else {
					// The cast expects a view inflated by this branch. View type 0 is shared by
					// every non-4 type, so this holds only while the type-0 rows are all type 3.
					personalCenterHolder = (PersonalCenterHolder) convertView.getTag();
				}
				// Divider, name and tag layout are hidden on every bind; nothing in this adapter
				// shows them again.
				personalCenterHolder.divider.setVisibility(View.GONE);
				personalCenterHolder.nameView.setVisibility(View.GONE);
				personalCenterHolder.tagLayout.setVisibility(View.GONE);
				// Each field below is cleared, then set only when its value is present and non-empty.
				personalCenterHolder.avatar.setImageResource(R.color.center_placeholder);
				// The avatar is requested as a 50 dp square converted to pixels, and the same
				// pixel width goes into the image URL.
				if (data.user.avatarUrl != null && !data.user.avatarUrl.equals("")) {
					activity.imageLoader.loadImage(
								 activity,
								 AddressService.buildImageUrl(activity, data.user.avatarUrl, DisplayUtil.dipToPx(activity, 50.0f)),
								 personalCenterHolder.avatar, DisplayUtil.dipToPx(activity, 50.0f),DisplayUtil.dipToPx(activity, 50.0f),null, 0);
				}
				personalCenterHolder.priceView.setText("");
				if (data.user.nickname != null && !data.user.nickname.equals("")) {
					personalCenterHolder.priceView.setText(data.user.nickname);
				}
				personalCenterHolder.originalPriceView.setText("");
				if (data.content != null && !data.content.equals("")) {
					personalCenterHolder.originalPriceView.setText(data.content);
				}
				personalCenterHolder.actionIcon.setImageResource(R.color.center_placeholder);
				// Only the first image URL is used. Its size comes from actionLayout's current
				// width and height, which read 0 until that layout has been measured.
				if (data.imageInfo.imageUrls != null && !data.imageInfo.imageUrls.isEmpty()) {
					activity.imageLoader.loadImage(
								 activity,
								 AddressService.buildImageUrl(activity, (String)data.imageInfo.imageUrls.get(0), personalCenterHolder.actionLayout.getWidth()),personalCenterHolder.actionIcon, 
								 personalCenterHolder.actionLayout.getWidth(), personalCenterHolder.actionLayout.getHeight(), null, 0);
				}
				personalCenterHolder.countView.setText("");
				if (data.imageInfo.text != null && !data.imageInfo.text.equals("")) {
					personalCenterHolder.countView.setText(data.imageInfo.text);
				}
				// A new listener on every bind ties the click to this row's data, replacing the
				// one left by the row this view was recycled from.
				personalCenterHolder.actionIcon.setOnClickListener(new PersonalCenterItemClick(this, data));
				break;
			case 4:
				PersonalCenterBannerHolder personalCenterBannerHolder = null;
				if (convertView == null) {
					personalCenterBannerHolder = new PersonalCenterBannerHolder(view);
					convertView = inflater.inflate(R.layout.center_row_link, null);
					personalCenterBannerHolder.avatar = (RoundImageView) convertView.findViewById(R.id.poster);
					personalCenterBannerHolder.nameView = (TextView) convertView.findViewById(R.id.integral_title);
					personalCenterBannerHolder.titleView = (TextView) convertView.findViewById(R.id.integral_subtitle);
					personalCenterBannerHolder.subtitleView = (TextView) convertView.findViewById(R.id.integral_details);
					personalCenterBannerHolder.priceView = (TextView) convertView.findViewById(R.id.integral_number);
					personalCenterBannerHolder.divider = convertView.findViewById(R.id.divider);
					personalCenterBannerHolder.bannerLayout = (LinearLayout) convertView.findViewById(R.id.bottom_layout);
					convertView.findViewById(R.id.action_layout);
					personalCenterBannerHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
					personalCenterBannerHolder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.grid_view);
					convertView.setTag(personalCenterBannerHolder);
				} else {
					personalCenterBannerHolder = (PersonalCenterBannerHolder) convertView.getTag();
				}
				// Same clearing pattern as type 3: hide the divider and name, reset each field,
				// then fill it only from non-empty data.
				personalCenterBannerHolder.divider.setVisibility(View.GONE);
				personalCenterBannerHolder.nameView.setVisibility(View.GONE);
				personalCenterBannerHolder.avatar.setImageResource(R.color.center_placeholder);
				if (data.user.avatarUrl != null && !data.user.avatarUrl.equals("")) {
					activity.imageLoader.loadImage(
							 	 activity,
							 	 AddressService.buildImageUrl(activity, data.user.avatarUrl, DisplayUtil.dipToPx(activity, 50.0f)),
							 	 personalCenterBannerHolder.avatar, DisplayUtil.dipToPx(activity, 50.0f),DisplayUtil.dipToPx(activity, 50.0f),null, 0);
				}
				personalCenterBannerHolder.titleView.setText("");
				if (data.user.nickname != null && !data.user.nickname.equals("")) {
					personalCenterBannerHolder.titleView.setText(data.user.nickname);
				}
				personalCenterBannerHolder.subtitleView.setText("");
				if (data.content != null && !data.content.equals("")) {
					personalCenterBannerHolder.subtitleView.setText(data.content);
				}
				// linkInfo.text is set without an empty check, so a null text leaves the view
				// empty.
				personalCenterBannerHolder.priceView.setText(data.linkInfo.text);
				// Both branches set visibility, so a recycled view does not keep the previous
				// row's arrow state.
				if (data.linkInfo.showArrow) {
					personalCenterBannerHolder.arrowIcon.setVisibility(View.VISIBLE);
				} else {
					personalCenterBannerHolder.arrowIcon.setVisibility(View.GONE);
				}
				personalCenterBannerHolder.bannerLayout.setOnClickListener(new PersonalCenterActionClick(this, data));
				// Any non-null list shows the grid, an empty one included. Each URL is wrapped in
				// an ImageItem before the list goes to the grid.
				if (data.linkInfo.imageUrls != null) {
					personalCenterBannerHolder.imageGrid.setVisibility(View.VISIBLE);
					List<ImageItem> images = new ArrayList<ImageItem>();
					for (int i = 0; i < data.linkInfo.imageUrls.size(); i++) {
						ImageItem imageItem = new ImageItem();
						imageItem.url = ((String) data.linkInfo.imageUrls.get(i));
						images.add(imageItem);
					}
					personalCenterBannerHolder.imageGrid.setImageResource(activity, images);
				} else {
					personalCenterBannerHolder.imageGrid.setVisibility(View.GONE);
				}
				break;
			// Other types leave convertView untouched, so the method returns whatever was passed
			// in, which is null for a fresh row.
			default:
				
				break;
			}
		} else {
			convertView = null;
		}
		return convertView;
	}
}
