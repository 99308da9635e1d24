/*
 * Feeds the option menu ListView, turning each OptionItem into one row. A row gets its label, an
 * icon named icon_menu plus a number, a click listener chosen by actionType and a touch listener
 * that knows its position. The constructor keeps the list reference it is given, so the caller and
 * the adapter share one list. Every listener reaches back to the activity through this adapter's
 * activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	public OptionListAdapter(OptionListActivity optionListActivity, Context context, ArrayList arrayList){
		activity = optionListActivity;
		items = arrayList;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the actionType, not the position, so two rows with the same action share an
		// id.
		OptionItem item = (OptionItem) items.get(position);
		return item.actionType;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem) items.get(position);
		// For a null entry nothing is bound and convertView is returned unchanged.
		if (item != null) {
			OptionItemHolder itemHolder;
			
			// A recycled row is reused only if it carries a holder tag. Otherwise optionitem is
			// inflated and its text and image views are cached in a new OptionItemHolder.
			if (convertView == null || convertView.getTag() == null) {
				itemHolder = new OptionItemHolder(this);
				convertView = inflater.inflate(R.layout.optionitem, null);
				itemHolder.label = ((TextView) convertView.findViewById(R.id.menuText));
				itemHolder.icon = ((ImageView) convertView.findViewById(R.id.menuImage));
				convertView.setTag(itemHolder);
			} else {
				itemHolder = (OptionItemHolder) convertView.getTag();
			}
			(itemHolder.label).setText(item.label);
			
			// Opened from the user-info screen, the icon number skips 1: position 0 uses
			// icon_menu0 and positions 1 to 5 use icon_menu2 to icon_menu6. From position 6 on no
			// icon is set, so a recycled image stays. Otherwise position n uses icon_menun, e.g.
			// row 3 uses icon_menu3.
			if (activity.isFromUserInfo) {
				switch (position) {
				case 0:
					(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + position));
					break;
				case 1:
					(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				default:
					break;
				}
			} else {
				(itemHolder.icon).setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + position));
			}
			
			// actionType 1 to 7 selects the home, local settings, OptionUpdateWorker, about,
			// account, clear cache and logout handlers. Any other value sets no listener, leaving
			// a recycled row's previous one.
			switch (item.actionType) {
			case 1:
				convertView.setOnClickListener(new HomeOptionClickListener(this));
				break;
			case 2:
				(convertView).setOnClickListener(new LocalSettingsClickListener(this));
				break;
			case 3:
				(convertView).setOnClickListener(new OptionUpdateWorker(this));
				break;
			case 4:
				(convertView).setOnClickListener(new AboutOptionClickListener(this));
				break;
			case 7:
				convertView.setOnClickListener(new LogoutOptionHandler(this));
				break;
			case 6:
				convertView.setOnClickListener(new ClearCacheOptionClickListener(this));
				break;
			// Case 5 has no break and falls into default, which does nothing more.
			case 5:
				convertView.setOnClickListener(new AccountOptionHandler(this));
			default:
				break;
			}
			
			// A new touch listener carrying this position is set on every bind, so a reused row
			// reports its current position.
			convertView.setOnTouchListener(new OptionTouchListener(this, position));
			(activity.menuList).setBackgroundResource(R.drawable.option_list_bg);
		}
		return convertView;
	}
	
	OptionListActivity activity;
	/**
	 * This empty list is replaced by the constructor's argument.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
}
