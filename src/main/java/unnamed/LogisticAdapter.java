/*
 * List adapter for logistics tracking entries. It inflates a row for each LogisticItem, or reuses
 * one, and gives the first row its own background and white text. A date title is shown only when
 * the item's date label is non-empty, followed by a shortened time and the content.
 * LogisticParseTask fills in the date labels, swaps the list in through setItems and then notifies
 * the adapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

	public LogisticAdapter(WeShopLogisticView WeShopLogisticView,
			BaseActivity baseactivity, List logisticItems) {
		view = WeShopLogisticView;
		context = baseactivity;
		inflater = LayoutInflater.from(context);
		items = logisticItems;
	}

	/**
	 * Replaces the backing list reference; the caller must then call notifyDataSetChanged, as
	 * LogisticParseTask does.
	 */
	public final void setItems(List items) {
		this.items = items;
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
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		LogisticViewHolder viewholder;
		// A recycled row is reused only if it carries a holder tag; otherwise a new row is
		// inflated and its child views are looked up once and cached in the tag.
		if (view != null && view.getTag() != null) {
			viewholder = (LogisticViewHolder) view.getTag();
		} else {
			viewholder = new LogisticViewHolder(this.view);
			view = inflater.inflate(R.layout.logistic_item, null);
			viewholder.titleView = (TextView) view.findViewById(R.id.logistic_date);
			viewholder.timeView = (TextView) view.findViewById(R.id.logistic_time);
			viewholder.contentView = (TextView) view.findViewById(R.id.item_content);
			viewholder.container = (RelativeLayout) view
					.findViewById(R.id.logistic_row);
			view.setTag(viewholder);
		}
		// The background and both text colors are set in both branches on every call, so a
		// recycled row that once sat first does not keep its highlight in another position.
		if (i == 0) {
			viewholder.container
					.setBackgroundResource(R.drawable.logistic_first_bg);
			viewholder.timeView.setTextColor(this.view.getResources().getColor(
					android.R.color.white));
			viewholder.contentView.setTextColor(this.view.getResources()
					.getColor(android.R.color.white));
		} else {
			viewholder.container
					.setBackgroundResource(R.drawable.logistic_bg);
			// Rows after the first use one fixed text color for both the time and the content.
			viewholder.timeView.setTextColor(Color.parseColor("#444649"));
			viewholder.contentView.setTextColor(Color.parseColor("#444649"));
		}
		LogisticItem logisticitem = (LogisticItem) items.get(i);
		// An empty label hides the title; LogisticParseTask clears the label on every item except
		// the first of its day.
		if (logisticitem.dateLabel.equals(""))
			viewholder.titleView.setVisibility(View.GONE);
		else {
			viewholder.titleView.setVisibility(View.VISIBLE);
			viewholder.titleView.setText(logisticitem.dateLabel);
		}
		// Keeps the text between the first space and the last colon, so a time in the form
		// "yyyy-MM-dd HH:mm:ss" shows only "HH:mm".
		viewholder.timeView.setText(logisticitem.time.substring(
				logisticitem.time.indexOf(" ") + 1, logisticitem.time
						.lastIndexOf(":")));
		viewholder.contentView.setText(logisticitem.content);
		return view;
	}

	private WeShopLogisticView view;
	private BaseActivity context;
	private LayoutInflater inflater;
	private List items;
}
