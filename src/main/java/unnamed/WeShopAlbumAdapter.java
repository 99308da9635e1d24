/*
 * Feeds the album view's photo list to an AdapterView: each cell is inflated from
 * album_picked_item, shows the photo's image for type 1 entries, and removes its photo when
 * clicked via WeShopAlbumRemoveClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.view.WeShopAlbumView;

public final class WeShopAlbumAdapter extends BaseAdapter {

	final WeShopAlbumView album;

	public WeShopAlbumAdapter(WeShopAlbumView aAlbum) {
		album = aAlbum;
	}

	@Override
	public final Object getItem(int aPosition) {
		return WeShopAlbumView.getPhotos(album).get(aPosition);
	}

	@Override
	public final int getCount() {
		// One fewer than the list size, so the last list entry is not shown; with 4 photos in the
		// list, 3 cells appear.
		return WeShopAlbumView.getPhotos(album).size() - 1;
	}

	@Override
	public final long getItemId(int aPosition) {
		return aPosition;
	}

	@Override
	public final View getView(int aPosition, View aConvertView, ViewGroup aParent) {

		View layout = aConvertView;
		ImageView imageView;
		AlbumPhoto photo = (AlbumPhoto) WeShopAlbumView.getPhotos(album).get(aPosition);
		if (photo != null) {
			// 检查 ConvertView
			if ((layout == null) || (layout.getTag() == null)) {
				layout = LayoutInflater.from(WeShopAlbumView.getActivity(album)).inflate(R.layout.album_picked_item, null);
				imageView = (ImageView) layout.findViewById(R.id.item_image);
				layout.setTag(imageView);
			} else {
				imageView = (ImageView) layout.getTag();
			}

			if (photo.type == 1) {
				WeShopAlbumView.getActivity(album).imageLoader.loadImage(
						WeShopAlbumView.getActivity(album),
						photo.id + "",
						imageView,
						null,
						0,
						0,
						null,
						5);
			}

			layout.setOnClickListener(new WeShopAlbumRemoveClick(this, aPosition));
		}

		return layout;
	}

}
