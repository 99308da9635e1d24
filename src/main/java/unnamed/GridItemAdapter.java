/*
 * Shows the grid's GalleryRow entries as square thumbnail cells, taking the rows list from the
 * grid at construction; GridDataLoader swaps in the grown list on later pages. New cells are
 * getItemSize in both directions and centre their image without scaling, while recycled cells are
 * reused as they are. Clicking a cell opens that row through GridItemOpenListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.MyGridImageView;
import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
	ArrayList items;
	final CListGridView grid;
	private BaseActivity activity;

	GridItemAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity) {
		this.grid = paramCListGridView;
		this.items = CListGridView.getRows(grid);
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
		if (convertView == null) {
			GalleryRow row = (GalleryRow) items.get(position);
			// Only a fresh cell checks for a null row, returning null in that case.
			if (row == null) {
				return cell;
			}
			cell = new MyGridImageView(this.activity, true);
			cell.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)));
			cell.setAdjustViewBounds(false);
			cell.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			cell = (MyGridImageView) convertView;
		}
		GalleryRow row = (GalleryRow) items.get(position);
		// Only the width goes to the URL builder, and the loader gets 0 as the height.
		this.activity.imageLoader.loadImage(this.activity, AddressService.buildImageUrl(this.activity, row.thumbUrl, CListGridView.getItemSize(grid)), cell, this.activity.defaultImage, CListGridView.getItemSize(grid), 0, null, 0);
		cell.setClickable(true);
		cell.setOnClickListener(new GridItemOpenListener(this, row));
		return cell;
	}
}
