package unnamed;

import android.view.View;

/** Opens an article row's action, as a tile does. */
final class ArticleClickListener implements View.OnClickListener {
	private ArticleListAdapter adapter;
	private AlbumGroup album;

	ArticleClickListener(ArticleListAdapter adapter, AlbumGroup album) {
		this.adapter = adapter;
		this.album = album;
	}

	@Override
	public final void onClick(View v) {
		new ItemOpenClickListener(adapter.layout, album).onClick(v);
	}
}
