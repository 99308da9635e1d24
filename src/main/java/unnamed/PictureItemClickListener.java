/*
 * Opens AlbumActivity for the tapped picture, passing a one-entry array holding its url as
 * "piclist" together with the "isExtends" flag set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.AlbumActivity;

/**
 * A gallery picture opens in the album.
 */
final class PictureItemClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;
	private PictureItem item;

	PictureItemClickListener(ImageListAdapter adapter, PictureItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent photos = new Intent(adapter.activity, AlbumActivity.class);
		photos.putExtra("isExtends", true);
		photos.putExtra("piclist", new String[] {item.imageUrl});
		adapter.activity.startActivity(photos);
	}
}
