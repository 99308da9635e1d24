package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * The rows of one level of the city picker: the earlier picks first (marked to go back), then the
 * places to choose at this level.
 */
public final class CitySelectState extends BaseAdapter {
	final WeShopSelectCityView cityView;
	final ArrayList<CityItem> cities;

	public CitySelectState(WeShopSelectCityView cityView, ArrayList<CityItem> cities) {
		this.cityView = cityView;
		this.cities = cities;
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return cities.get(position);
	}

	public long getItemId(int position) {
		return cities.get(position).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = new TextView(parent.getContext());
		row.setPadding(16, 20, 16, 20);
		row.setText((position < WeShopSelectCityView.getLevel(cityView) ? "< " : "") + cities.get(position).name);
		row.setOnClickListener(new CityItemClick(this, position));
		return row;
	}
}
