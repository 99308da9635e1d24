package cqmsw.zsq.client3790805.view;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import cqmsw.zsq.client3790805.BaseActivity;
import unnamed.FilterListResult;

/**
 * The orders of one filter type, one line each.
 */
public class WeShopFilterListView extends ListView {

	public WeShopFilterListView(BaseActivity activity, FilterListResult result) {
		super(activity);
		setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, result.lines));
	}
}
