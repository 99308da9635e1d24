/*
 * Returns from a single album to the album cover list: clears the activity's content area, builds
 * a cover view filled with the album list held by the album view, adds it at full size and sets
 * the header title to the cover page string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopAlbumCoverView;
import cqmsw.zsq.client3790805.view.WeShopAlbumView;

public final class WeShopAlbumOpenListener implements android.view.View.OnClickListener{
	//定义外部类
	private WeShopAlbumView view;
	//构造方法
	public WeShopAlbumOpenListener(WeShopAlbumView view){
		this.view=view;
	}
	@Override
	public final void onClick(View v) {
		// 打开相册列表
		WeShopAlbumView.getActivity(view).contentLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// A new cover view is built on each click; the earlier one was removed when the album was
		// opened.
		WeShopAlbumCoverView albumView = new WeShopAlbumCoverView(
				WeShopAlbumView.getActivity(view));
		albumView.setLayoutParams(layoutParam);
		albumView.showAlbums(WeShopAlbumView.getActivity(view),
				WeShopAlbumView.getAlbums(view));
		// 载入
		WeShopAlbumView.getActivity(view)
				.contentLayout.addView(albumView);
		// 更改标题
		WeShopAlbumView.getActivity(view).setHeaderTitle(
				WeShopAlbumView.getActivity(view).getString(R.string.AlbumCoverPage),
				null);
	}
}
