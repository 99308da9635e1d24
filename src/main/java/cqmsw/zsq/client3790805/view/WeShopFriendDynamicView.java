/*
 * Shows a feed list that fills the whole layout; the list has no adapter until bindData is called
 * with a loaded result, so it stays empty before that.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cqmsw.zsq.client3790805.BaseActivity;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/**
 * The friends' feed.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private ListView listView;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bindData(BaseActivity activity, FriendDynamicResult result) {
		// Each call replaces the adapter, so a second result is shown in place of the first rather
		// than added to it.
		listView.setAdapter(new FriendDynamicAdapter(this, activity, result.dynamics));
	}
}
