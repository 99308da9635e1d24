/*
 * Adapter for a grid of text labels built from ActionItem entries. Views keep a TextViewHolder in
 * their tag, so only views without one are inflated from grid_text_item. The label at the grid's
 * selected position is coloured label_selected_color and the others label_normal_color. Clicking a
 * label selects its item and refreshes the grid through GridTextClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.ArrayList;

public final class GridTextAdapter extends BaseAdapter {
	final CListGridView grid;
	private ArrayList items;
	private LayoutInflater inflater;

	public GridTextAdapter(CListGridView grid, ArrayList items) {
		this.grid = grid;
		this.items = items;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(grid).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		// A null item returns the given view, without binding.
		if (item != null) {
			TextViewHolder holder;
			// A recycled view without a tag is treated as new and replaced by a fresh inflation.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (TextViewHolder) convertView.getTag();
			} else {
				holder = new TextViewHolder(this);
				convertView = this.inflater.inflate(R.layout.grid_text_item, null);
				holder.text = ((TextView) convertView.findViewById(R.id.label_text));
				holder.icon = ((ImageView) convertView.findViewById(R.id.label_icon));
				convertView.setTag(holder);
			}
			// The colour is set on both branches at every bind, so a recycled view never keeps the
			// selected colour.
			if (CListGridView.getSelectedPosition(this.grid) == position) {
				holder.text.setTextColor(grid.getResources().getColor(R.color.label_selected_color));
			} else {
				holder.text.setTextColor(grid.getResources().getColor(R.color.label_normal_color));
			}

			// iconType 10 shows the hot label and 11 the new label; any other value leaves
			// whatever icon the view already has.
			if (item.iconType == 10) {
				holder.icon.setImageResource(R.drawable.label_hot);
			} else {
				if (item.iconType == 11) {
					holder.icon.setImageResource(R.drawable.label_new);
				}
			}
			holder.text.setText(item.title);
			holder.text.setOnClickListener(new GridTextClickListener(this, item));
		}
		return convertView;
	}
}
