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

/**
 * Adapter of thumbnail cells for GalleryRow items, using the list from CListGridView.getRows.
 */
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

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		MyGridImageView localMyGridImageView = null;
		// New cells are created only when no view is recycled; a null row then yields null.
		if (paramView == null) {
			GalleryRow localGalleryRow2 = (GalleryRow) items.get(paramInt);
			if (localGalleryRow2 == null) {
				return localMyGridImageView;
			}
			localMyGridImageView = new MyGridImageView(this.activity, true);
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)));
			localMyGridImageView.setAdjustViewBounds(false);
			// CENTER keeps the thumbnail unscaled inside the square cell.
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		GalleryRow localGalleryRow1 = (GalleryRow) items.get(paramInt);
		// The thumbnail is built for a getItemSize width; the loader gets 0 for the height.
		this.activity.imageLoader.loadImage(this.activity, AddressService.buildImageUrl(this.activity, localGalleryRow1.thumbUrl, CListGridView.getItemSize(grid)), localMyGridImageView, this.activity.defaultImage, CListGridView.getItemSize(grid), 0, null, 0);
		localMyGridImageView.setClickable(true);
		// Rebinding the listener each time keeps a recycled cell pointing at its current row.
		localMyGridImageView.setOnClickListener(new GridItemOpenListener(this, localGalleryRow1));
		return localMyGridImageView;
	}
}
