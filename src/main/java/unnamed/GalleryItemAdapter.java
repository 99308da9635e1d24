/*
 * Supplies square image cells to a Gallery, one for each GalleryGroup in groups. The list is taken
 * from the gallery view at construction, so counts follow changes to that same list until the
 * field is reassigned. Each image is loaded asynchronously through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.CListGalleryView;

import java.util.ArrayList;

/** The gallery's image cells, one per group; GalleryUpdateRunnable reassigns groups for later pages. */
public final class GalleryItemAdapter extends BaseAdapter {
	public ArrayList groups;
	private BaseActivity activity;
	private int size;

	public GalleryItemAdapter(CListGalleryView galleryView, BaseActivity activity) {
		this.groups = CListGalleryView.getGroups(galleryView);
		this.activity = activity;
		// 240 dp converted to pixels once; it serves as the cell's width and height and as the
		// requested image size.
		this.size = DisplayUtil.dipToPx(activity, 240.0F);
	}

	public final int getCount() {
		return groups.size();
	}

	public final Object getItem(int position) {
		return groups.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the passed view by casting it, which relies on the Gallery only handing back
		// ImageViews that this adapter created.
		ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
		image.setLayoutParams(new Gallery.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		GalleryGroup group = (GalleryGroup) groups.get(position);
		image.setContentDescription(group.title);
		// The same size goes both to the URL builder and to the loader, so the fetched image is
		// asked for at the cell's size.
		activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, group.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
		return image;
	}
}
