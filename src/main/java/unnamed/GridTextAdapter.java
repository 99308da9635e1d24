package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter of ActionItem labels with optional icons; the selected position gets a different text
 * colour.
 */
public final class GridTextAdapter extends BaseAdapter {
	final CListGridView grid;
	private ArrayList items;
	private LayoutInflater inflater;

	public GridTextAdapter(CListGridView paramCListGridView, ArrayList paramArrayList) {
		this.grid = paramCListGridView;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(paramCListGridView).getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ActionItem localObject = (ActionItem) this.items.get(paramInt);
		// A null item returns paramView as given, without binding.
		if (localObject != null) {
			TextViewHolder localTextViewHolder;
			// Reuses the holder stored in the tag; a view without one is replaced by a newly
			// inflated view.
			if ((paramView != null) && (paramView.getTag() != null)) {
				localTextViewHolder = (TextViewHolder) paramView.getTag();
			} else {
				localTextViewHolder = new TextViewHolder(this);
				paramView = this.inflater.inflate(R.layout.grid_text_item, null);
				localTextViewHolder.text = ((TextView) paramView.findViewById(R.id.label_text));
				localTextViewHolder.icon = ((ImageView) paramView.findViewById(R.id.label_icon));
				paramView.setTag(localTextViewHolder);
			}
			// The colour is set on every bind because a recycled view keeps its last colour.
			if (CListGridView.getSelectedPosition(this.grid) == paramInt) {
				localTextViewHolder.text.setTextColor(grid.getResources().getColor(R.color.label_selected_color));
			} else {
				localTextViewHolder.text.setTextColor(grid.getResources().getColor(R.color.label_normal_color));
			}

			TextViewHolder localObject2 = localTextViewHolder;
			// Only iconType 10 and 11 set an icon; other types leave the icon untouched.
			if (localObject.iconType == 10) {
				localTextViewHolder.icon.setImageResource(R.drawable.label_hot);
			} else {
				if (localObject.iconType == 11) {
					localTextViewHolder.icon.setImageResource(R.drawable.label_new);
				}
			}
			localObject2.text.setText(localObject.title);
			localObject2.text.setOnClickListener(new GridTextClickListener(this, localObject));
		}
		return paramView;
	}
}
