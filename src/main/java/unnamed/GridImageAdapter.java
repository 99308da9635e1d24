/*
 * Shows the grid's GalleryGroup items as square image cells, each side getItemSize pixels. The
 * items list is taken from the grid at construction and replaced by GridDataLoader when later
 * pages arrive. Each cell loads a resized image URL built by AddressService and opens its group
 * through GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.MyGridImageView;
import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	/**
	 * Reassigned by GridDataLoader before notifyDataSetChanged when a later page is appended.
	 */
	ArrayList items;

	BaseActivity activity;
	private CListGridView grid;

	GridImageAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity) {
		this.grid = paramCListGridView;
		items = CListGridView.getItems(paramCListGridView);
		this.activity = paramBaseActivity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int paramInt) {
		return items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView cell = null;
		GalleryGroup group = (GalleryGroup) items.get(position);
		// With no view to recycle, a null group returns null as the cell.
		if (convertView == null) {
			if (group == null)
				return cell;
			cell = new MyGridImageView(this.activity, true);
			cell.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)));
			cell.setAdjustViewBounds(false);
		} else {
			cell = (MyGridImageView) convertView;
		}
		// The image is requested at the cell size in both dimensions; with an item size of 120,
		// the URL and the loader both get 120 by 120.
		this.activity.imageLoader.loadImage(this.activity, AddressService.buildImageUrl(this.activity, group.imageUrl, CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)), cell, this.activity.defaultImage, CListGridView.getItemSize(grid), CListGridView.getItemSize(grid), null, 0);
		cell.setClickable(true);
		cell.setOnClickListener(new GridImageClickListener(this, group));
		return cell;
	}
}
