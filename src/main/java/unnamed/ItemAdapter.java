/*
 * Supplies the main screen's item rows from a list of ActionItem and reuses row views through an
 * ItemViewHolder tag. Each row's icon URL is resized for the screen density, loaded through the
 * activity's image loader and given a click listener chosen by the application template. Template
 * 26 uses ItemActionClickListener and an unread badge; other templates use ItemClickListener and
 * turn the last row into a settings entry.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {

	Context context;
	final main activity;
	private LayoutInflater inflater;
	private ArrayList items;

	public ItemAdapter(main activity, Context context,
			ArrayList arraylist) {
		super();
		this.activity = activity;
		this.context = context;
		items = arraylist;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem) items.get(i);
		ItemViewHolder itemviewholder;
		// A recycled view is reused only if its tag is an ItemViewHolder; otherwise a fresh row is
		// inflated and tagged.
		if ((view == null) || (view.getTag() == null)
				|| !(view.getTag() instanceof ItemViewHolder)) {
			itemviewholder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.main_item, null);
			view.findViewById(R.id.main_item_layout);
			itemviewholder.icon = (ImageView) view.findViewById(R.id.main_item_icon);
			itemviewholder.title = (TextView) view.findViewById(R.id.main_item_title);
			itemviewholder.subtitle = (TextView) view.findViewById(R.id.main_item_badge);
			view.setTag(itemviewholder);
		} else {
			itemviewholder = (ItemViewHolder) view.getTag();
		}
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		// choose the icon size that matches the screen density
		String iconUrl;
		// The density is compared exactly: 0.75, 1.0, 1.5 and 2.0 map to 48, 64, 96 and 128 pixel
		// icons, and any other value, such as 3.0, falls back to 64x64. For example, at density
		// 1.5 a URL containing 32x32 has every occurrence replaced by 96x96.
		if (displaymetrics.density == 0.75D) {
			iconUrl = actionitem.iconUrl.replace("32x32", "48x48");
		} else if (displaymetrics.density == 1.0D) {
			iconUrl = actionitem.iconUrl.replace("32x32",
					"64x64");
		} else if (displaymetrics.density == 1.5D) {
			iconUrl = actionitem.iconUrl.replace("32x32", "96x96");
		} else if (displaymetrics.density == 2.0D) {
			iconUrl = actionitem.iconUrl.replace("32x32", "128x128");
		} else {
			iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
		}
		itemviewholder.title.setText(actionitem.title);
		if (MyApplication.templateId == 26) {
			activity.imageLoader.loadImage(context, AddressService.buildImageUrl(context, iconUrl,
					0, 0), itemviewholder.icon, null, 0, 0, null, 0);
			// The badge shows only when the activity enables it, the item type is 250 and the
			// unread count is positive; for example, 3 unread shows "3".
			if (main.isBadgeEnabled(activity) && (actionitem.type == 250)
					&& (MyApplication.unreadCount > 0)) {
				itemviewholder.subtitle.setVisibility(View.VISIBLE);
				itemviewholder.subtitle.setText((new StringBuilder()).append("")
						.append(MyApplication.unreadCount).toString());
			} else {
				itemviewholder.subtitle.setVisibility(View.GONE);
			}
			view.setOnClickListener(new ItemActionClickListener(this, actionitem));
		} else {
			// Outside template 26, the last position ignores its item's icon and title, shows the
			// settings icon and label, and opens OptionsClickListener.
			if (i != items.size() - 1) {
				activity.imageLoader.loadImage(context, AddressService.buildImageUrl(context, iconUrl,
						0, 0), itemviewholder.icon, null, 0, 0, null, 0);
				view.setOnClickListener(new ItemClickListener(this, actionitem));
			} else {
				itemviewholder.icon.setImageResource(R.drawable.menu_settings);
				itemviewholder.title.setText(activity.getResources().getString(
						R.string.settings_string));
				view.setOnClickListener(new OptionsClickListener(this));
			}
		}
		return view;
	}
}
