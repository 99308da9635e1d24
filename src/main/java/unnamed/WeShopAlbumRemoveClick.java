/*
 * Deletes the photo at its fixed position from the album; a type 1 photo is first unmarked in the
 * album's selection, and the count label and adapters are then refreshed.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopAlbumView;

final class WeShopAlbumRemoveClick implements View.OnClickListener {

	private WeShopAlbumAdapter adapter;
	private int position;

	WeShopAlbumRemoveClick(WeShopAlbumAdapter aAdapter, int aPosition) {
		adapter = aAdapter;
		position = aPosition;
	}

	@Override
	public final void onClick(View v) {
		if(((AlbumPhoto) WeShopAlbumView.getPhotos(adapter.album).get(position)).type == 1) {
			// 取消该图片在选择列表中的选中状态
			for(int i = 0; i < WeShopAlbumView.getSelection(adapter.album).selectedIds.size(); ++i) {
				// Ids are compared as strings; every matching entry is unmarked.
				if((WeShopAlbumView.getSelection(adapter.album).selectedIds.get(i) + "").equals(((AlbumPhoto) WeShopAlbumView.getPhotos(adapter.album).get(position)).id)) {
					WeShopAlbumView.getSelection(adapter.album).selected.set(i, false);
				}
			}
			WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
		}

		// Removes by index; the deselection above must run first, while the photo is still in the
		// list.
		WeShopAlbumView.getPhotos(adapter.album).remove(position);
		WeShopAlbumView.setCount(adapter.album, adapter.getCount());
		WeShopAlbumView.getCountView(adapter.album).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getPhotoAdapter(adapter.album).notifyDataSetChanged();
	}
}
