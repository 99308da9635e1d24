/*
 * Replaces the activity's content area with one album's view when an album cover row is clicked,
 * passing that album and the album list obtained from the adapter's cover view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.view.WeShopAlbumCoverView;
import cqmsw.zsq.client3790805.view.WeShopAlbumView;

final  class AlbumCoverClickListener implements android.view.View.OnClickListener {
	//定义外部类
	private WeShopAlbumCoverAdapter adapter;
	/**
	 * Index into the adapter's albums list, fixed when the listener is made for a row.
	 */
	private int position;
	//构造方法
	AlbumCoverClickListener(WeShopAlbumCoverAdapter _this,int post){
		this.adapter = _this;
		this.position=post;
	}
	@Override
	public final void onClick(View v) {
		// Clearing first leaves the new album view as the content layout's only child.
		adapter.activity.contentLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		WeShopAlbumView albumView = new WeShopAlbumView(
				this.adapter.activity);
		albumView.setLayoutParams(layoutParam);
		albumView.showAlbum(this.adapter.activity, ((Album)
				this.adapter.albums.get(position)),
				WeShopAlbumCoverView.getAlbums(adapter.view));
		// 载入
		adapter.activity.contentLayout.addView(albumView);
		
	}

}
