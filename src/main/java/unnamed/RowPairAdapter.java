/*
 * List adapter that shows RowPair entries as two-column rows of NewsItems using center_row_pair.
 * Each filled slot gets a square image whose side is half of the screen width minus 15 dp. It also
 * shows the item's first image, its title and formatted price, and gets a click listener that
 * routes the item's action. Holders are cached with setTag, so recycled views skip the lookups.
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
import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * 
 * 商品列表的适配器，每行显示两个商品
 * 
 * */
public final class RowPairAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	ArrayList rows = new ArrayList();
	BaseActivity activity;
	final WeShopPersonalCenterView view;//个人中心

	/**
	 * 构造方法
	 * @param view 个人中心
	 * @param activity 程序上下文对象
	 * @param rows 商品行列表 
	 * */
	public RowPairAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList rows) {
		this.view = view;
		this.activity = activity;
		this.rows = rows;
		inflater = LayoutInflater.from(this.activity);
	}
	
	public int getCount() {
		return rows.size();
	}
	
	public Object getItem(int position) {
		return rows.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsItem leftItem = ((RowPair) rows.get(position)).leftItem;//行列表的左右侧数据
		NewsItem rightItem = ((RowPair) rows.get(position)).rightItem;
		RowPairHolder holder = null;
		// Fresh rows inflate the layout and store a RowPairHolder in the tag; recycled rows reuse
		// that holder.
		if (convertView == null) {
			holder = new RowPairHolder(view);
			convertView = inflater.inflate(R.layout.center_row_pair, null);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout); 
			holder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
			holder.leftTitle = (TextView) convertView.findViewById(R.id.left_title);
			holder.leftPrice = (TextView) convertView.findViewById(R.id.left_price);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_layout);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
			holder.rightTitle = (TextView) convertView.findViewById(R.id.right_title);
			holder.rightPrice = (TextView) convertView.findViewById(R.id.right_price);
			convertView.setTag(holder);
		} else {
			holder = (RowPairHolder) convertView.getTag();
		}
		// A row with no left item keeps its left slot's space, like an empty right slot.
		if (leftItem == null) {
			holder.leftLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.leftLayout.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) holder.leftImage.getLayoutParams();
			// Integer division gives the side, which serves as the height, the URL width and the
			// load size. For example, a 1080 px screen with 15 dp at 45 px yields (1080 - 45) / 2
			// = 517 px.
			leftParams.height = (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2;
			holder.leftImage.setLayoutParams(leftParams);
			// Requires at least one entry in images; only the first is loaded.
			activity.imageLoader.loadImage(
						 activity, AddressService.buildImageUrl(activity, (String) leftItem.images.get(0),
						 (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2),
						 holder.leftImage,
						 (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2,
						 (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2,
						 null, 0);
			holder.leftTitle.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.format());
			// A new listener on each bind makes the click follow the item now in this slot, not
			// the one from the recycled row.
			holder.leftLayout.setOnClickListener(new RowPairLeftClick(this, leftItem));
		}
		// As with the left slot, INVISIBLE rather than GONE keeps the slot's space in the row.
		if (rightItem == null) {
			holder.rightLayout.setVisibility(View.INVISIBLE);
		} else {
			// Visibility is reset here because a recycled view may have had this slot hidden.
			holder.rightLayout.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) holder.rightImage.getLayoutParams();
			rightParams.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2;
			holder.rightImage.setLayoutParams(rightParams);
			activity.imageLoader.loadImage(
						 activity,
						 AddressService.buildImageUrl(activity, (String) rightItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2),
						 holder.rightImage,
						 (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2,
						 (WeShopPersonalCenterView.getScreenWidth(view) - DisplayUtil.dipToPx(activity, 15.0f)) / 2,
						 null, 0);
			holder.rightTitle.setText(rightItem.title);
			holder.rightPrice.setText(rightItem.price.format());
			holder.rightLayout.setOnClickListener(new RowPairRightClick(this, rightItem));
		}
		return convertView;
	}
}
