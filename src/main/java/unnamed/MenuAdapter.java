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

/**
 * Menu bar adapter; each row gets an icon, a label and a click listener chosen by the item's
 * menuType.
 */
public final class MenuAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	Activity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	String title;

	public MenuAdapter(BaseMenuBar basemenubar,
			Activity activity2, ArrayList arraylist, String s) {
		super();
		menuBar = basemenubar;
		activity = activity2;
		items = arraylist;
		title = s;
		inflater = (LayoutInflater) activity2.getSystemService("layout_inflater");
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
		// A null item returns the recycled view unchanged, or null when nothing was recycled.
		if (actionitem != null) {
			MenuViewHolder menuviewholder;
			// A recycled view is reused only if its tag is a MenuViewHolder; otherwise a fresh row
			// is inflated and tagged.
			if ((view == null) || (view.getTag() == null)
					|| !(view.getTag() instanceof MenuViewHolder)) {
				menuviewholder = new MenuViewHolder(this);
				view = inflater.inflate(0x7f030047, null);
				menuviewholder.icon = (ImageView) view
						.findViewById(0x7f0a012b);
				menuviewholder.label = (TextView) view
						.findViewById(0x7f0a0022);
				view.setTag(menuviewholder);
			} else {
				menuviewholder = (MenuViewHolder) view.getTag();
			}
			// Types 100, 101, 102 and 105 use fixed icons, labels and listeners; every other type
			// goes to the default branch.
			switch (actionitem.type) {
			case 100:
				menuviewholder.icon.setBackgroundResource(0x7f020071);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(0x7f070052));
				view.setOnClickListener(new MenuHomeClickListener(this));
				break;
			case 101:
				menuviewholder.icon.setBackgroundResource(0x7f020073);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(0x7f07003a));
				view.setOnClickListener(new MenuSettingsClickListener(this));
				break;
			case 102:
				menuviewholder.icon.setBackgroundResource(0x7f020076);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(0x7f070039));
				view.setOnClickListener(new MenuCallbackClickListener(this));
				break;
			case 105:
				menuviewholder.icon.setBackgroundResource(0x7f020079);
				menuviewholder.label.setText(menuBar.getResources()
						.getString(0x7f07009e));
				view.setOnClickListener(new MenuLogoutClickListener(this));
				break;
			default:
				// pick a built-in icon from the item's kind and label
				int iconRes = 0;
				// Any exception here, such as a null title, leaves iconRes at 0 so the remote icon
				// is used instead.
				try {
					Context context = activity;
					int group = actionitem.group;
					int kind = actionitem.kind;
					String label = actionitem.title;
					// Checks run in order and the first match wins, so kinds 401 and 800 outrank
					// the label matches, and plain kind 500 applies only when no label matched.
					if (kind == 401) {
						iconRes = 0x7f02006c;
					} else if ((group == 5) && (kind == 1)
							&& (label.indexOf(context.getString(0x7f070037)) != -1)) {
						iconRes = 0x7f020061;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(0x7f07008c)) != -1)) {
						iconRes = 0x7f02007e;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(0x7f070038)) != -1)) {
						iconRes = 0x7f02006f;
					} else if (kind == 800) {
						iconRes = 0x7f02006d;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(0x7f07008d)) != -1)) {
						iconRes = 0x7f020078;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(0x7f07002b)) != -1)) {
						iconRes = 0x7f020077;
					} else if ((kind == 500)
							&& (label.indexOf(context.getString(0x7f07002e)) != -1)) {
						iconRes = 0x7f020070;
					} else if ((label.indexOf(context.getString(0x7f07002f)) != -1)
							|| (label.indexOf(context.getString(0x7f070030)) != -1)) {
						iconRes = 0x7f02006a;
					} else if (label.indexOf(context.getString(0x7f070031)) != -1) {
						iconRes = 0x7f020074;
					} else if (label.indexOf(context.getString(0x7f070032)) != -1) {
						iconRes = 0x7f020080;
					} else if (label.indexOf(context.getString(0x7f070033)) != -1) {
						iconRes = 0x7f02007f;
					} else if (kind == 500) {
						iconRes = 0x7f020082;
					}
				} catch (Exception exception) {
					// do nothing
				}
				if (iconRes != 0) {
					menuviewholder.icon.setBackgroundResource(iconRes);
				} else if (!actionitem.iconUrl.equals("")) {
					// Rewrites the item's own iconUrl, so the 64x64 swap persists across rebinds;
					// later passes find no 32x32 left to replace.
					actionitem.iconUrl = actionitem.iconUrl.replace("32x32",
							"64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity,
							actionitem.iconUrl, menuviewholder.icon, null, 128,
							128, null, 0);
				}
				// An empty title keeps whatever label the recycled row already showed.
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
