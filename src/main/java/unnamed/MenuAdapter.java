/*
 * Builds the slide-out menu rows from a list of ActionItem and reuses row views through a
 * MenuViewHolder tag. Types 100, 101, 102 and 105 get fixed icons, labels and listeners for home,
 * settings, reload and logout. Any other type gets an icon chosen from its kind, group and title,
 * or a remote icon, plus a MenuItemClickListener. The listeners reach the menu bar and activity
 * through this adapter's package-visible fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	Activity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	String title;

	public MenuAdapter(BaseMenuBar basemenubar,
			Activity activity, ArrayList arraylist, String title) {
		super();
		menuBar = basemenubar;
		this.activity = activity;
		items = arraylist;
		this.title = title;
		inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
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
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem) items.get(i);
		// A null item returns the passed view unchanged, even when that view is null.
		if (actionitem != null) {
			MenuViewHolder menuviewholder;
			// Only a view tagged with a MenuViewHolder is reused; anything else is replaced by a
			// freshly inflated row.
			if ((view == null) || (view.getTag() == null)
					|| !(view.getTag() instanceof MenuViewHolder)) {
				menuviewholder = new MenuViewHolder(this);
				view = inflater.inflate(R.layout.shell_menu_row, null);
				menuviewholder.icon = (ImageView) view
						.findViewById(R.id.menu_row_icon);
				menuviewholder.label = (TextView) view
						.findViewById(R.id.item_text);
				view.setTag(menuviewholder);
			} else {
				menuviewholder = (MenuViewHolder) view.getTag();
			}
			switch (actionitem.type) {
			case 100:
				menuviewholder.icon.setBackgroundResource(R.drawable.menu_home);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(R.string.menu_home_string));
				view.setOnClickListener(new MenuHomeClickListener(this));
				break;
			case 101:
				menuviewholder.icon.setBackgroundResource(R.drawable.menu_settings);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(R.string.settings_string));
				view.setOnClickListener(new MenuSettingsClickListener(this));
				break;
			case 102:
				menuviewholder.icon.setBackgroundResource(R.drawable.menu_refresh);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(R.string.menu_refresh_string));
				view.setOnClickListener(new MenuCallbackClickListener(this));
				break;
			case 105:
				menuviewholder.icon.setBackgroundResource(R.drawable.menu_logout);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(R.string.menu_logout_string));
				view.setOnClickListener(new MenuLogoutClickListener(this));
				break;
			default:
				// pick a built-in icon from the item's kind and label
				int iconRes = 0;
				try {
					Context context = activity;
					int group = actionitem.group;
					int kind = actionitem.kind;
					String label = actionitem.title;
					if (kind == 401) {
						iconRes = R.drawable.menu_special;
					} else if ((group == 5) && (kind == 1)
							&& (label.indexOf(context.getString(R.string.menu_key_account)) != -1)) {
						iconRes = R.drawable.menu_account;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(R.string.menu_key_picture)) != -1)) {
						iconRes = R.drawable.menu_picture;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(R.string.menu_key_news)) != -1)) {
						iconRes = R.drawable.menu_news;
					} else if (kind == 800) {
						iconRes = R.drawable.menu_web;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(R.string.menu_key_video)) != -1)) {
						iconRes = R.drawable.menu_video;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(R.string.menu_key_music)) != -1)) {
						iconRes = R.drawable.menu_music;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(R.string.menu_key_map)) != -1)) {
						iconRes = R.drawable.menu_map;
					} else if ((label.indexOf(context.getString(R.string.menu_key_shop)) != -1)
							|| (label.indexOf(context.getString(R.string.menu_key_store)) != -1)) {
						iconRes = R.drawable.menu_shop;
					} else if (label.indexOf(context.getString(R.string.menu_key_message)) != -1) {
						iconRes = R.drawable.menu_message;
					} else if (label.indexOf(context.getString(R.string.menu_key_search)) != -1) {
						iconRes = R.drawable.menu_search;
					} else if (label.indexOf(context.getString(R.string.menu_key_favorite)) != -1) {
						iconRes = R.drawable.menu_favorite;
					} else if (kind == 500) {
						iconRes = R.drawable.menu_module;
					}
				} catch (Exception exception) {
					// do nothing
				}
				if (iconRes != 0) {
					menuviewholder.icon.setBackgroundResource(iconRes);
				} else if (!actionitem.iconUrl.equals("")) {
					actionitem.iconUrl = actionitem.iconUrl.replace("32x32",
							"64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity,
							actionitem.iconUrl, menuviewholder.icon, null, 128,
							128, null, 0);
				}
				// A null or empty title keeps whatever label the row already shows.
				if (actionitem.title != null && !actionitem.title.equals(""))
					menuviewholder.label.setText(actionitem.title);
				view.setOnClickListener(new MenuItemClickListener(this,
						actionitem));
				break;
			}
		}
		return view;
	}
}
