/*
 * Shows a header with the total count and one text row per gallery row's title, and tapping a row
 * routes that row's first action through ActionRouter. bindData must run before any tap, because
 * it sets the activity and rows that the click handler reads.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionRouter;
import unnamed.FavListResult;
import unnamed.ActionItem;
import unnamed.GalleryRow;

/**
 * A list page: a row per list row; a row opens its first action.
 */
public class CListView extends ListView implements AdapterView.OnItemClickListener {

	private BaseActivity activity;
	private ArrayList rows;

	public CListView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity act, unnamed.ActionItem item, FavListResult result) {
		activity = act;
		rows = result.rows;
		TextView header = new TextView(act);
		header.setPadding(16, 16, 16, 16);
		header.setText(act.getString(R.string.shop_fav_count, result.totalCount));
		// The header is added as not selectable, so taps land on data rows. It still takes list
		// position 0, which onItemClick subtracts.
		addHeaderView(header, null, false);
		ArrayList lines = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			lines.add(((GalleryRow) rows.get(i)).title);
		}
		setAdapter(new ArrayAdapter(act, android.R.layout.simple_list_item_1, lines));
		setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions count the header, so with one header a tap at position 1 reads rows index 0
		// and routes its actions.get(0).
		ActionRouter.route(activity, (ActionItem) ((GalleryRow) rows.get(position - getHeaderViewsCount())).actions.get(0), null);
	}
}
