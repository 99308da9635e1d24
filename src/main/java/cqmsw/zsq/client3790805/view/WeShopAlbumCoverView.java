/*
 * Lists the photo picker's albums in a single full-size ListView, with a WeShopAlbumCoverAdapter
 * built on every showAlbums call.
 */
package cqmsw.zsq.client3790805.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import cqmsw.zsq.client3790805.BaseActivity;
import unnamed.WeShopAlbumCoverAdapter;

import java.util.List;

/**
 * The photo picker's album list: each album's cover, name and photo count.
 */
public class WeShopAlbumCoverView extends LinearLayout {
	private List albums;
	private ListView listView;

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void showAlbums(BaseActivity activity, List albums) {
		// Kept so getAlbums returns the list the current adapter shows.
		this.albums = albums;
		listView.setAdapter(new WeShopAlbumCoverAdapter(this, albums, activity));
	}

	public static List getAlbums(WeShopAlbumCoverView v) {
		return v.albums;
	}
}
