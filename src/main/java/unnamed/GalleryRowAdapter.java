/*
 * Supplies text cells to a Gallery, one for each GalleryRow. Each cell is 240 dp wide, as tall as
 * the gallery, and shows the row's title parsed as HTML. The rows list comes from the gallery view
 * at construction and is read afresh on every adapter call.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.CListGalleryView;

import java.util.ArrayList;

/** The gallery's text cells, one per row; GalleryUpdateRunnable reassigns rows for later pages. */
public final class GalleryRowAdapter extends BaseAdapter {
	public ArrayList rows;
	private BaseActivity activity;

	public GalleryRowAdapter(CListGalleryView galleryView, BaseActivity activity) {
		this.rows = CListGalleryView.getRows(galleryView);
		this.activity = activity;
	}

	public final int getCount() {
		return rows.size();
	}

	public final Object getItem(int position) {
		return rows.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A reused view is cast to TextView, so the Gallery must only hand back cells that this
		// adapter made.
		TextView text = convertView == null ? new TextView(activity) : (TextView) convertView;
		text.setLayoutParams(new Gallery.LayoutParams(DisplayUtil.dipToPx(activity, 240.0F), Gallery.LayoutParams.MATCH_PARENT));
		// Tags in the title become styled text; a title without tags shows unchanged.
		text.setText(Html.fromHtml(((GalleryRow) rows.get(position)).title));
		return text;
	}
}
