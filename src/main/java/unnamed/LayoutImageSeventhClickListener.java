/*
 * Starts the given intent for the seventh image item, passing that item's url under the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutImageView;

import java.util.List;

public final class LayoutImageSeventhClickListener implements View.OnClickListener{


	private Intent intent;

	private List items;

	private BaseActivity activity;

	/**
	 *
	 * @param imageView
	 *            所点击的imageViewIP
	 * @param intent
	 *            启动的intent
	 */
	public LayoutImageSeventhClickListener(LayoutImageView imageView, Intent intent, List items, BaseActivity activity) {
		super();
		this.intent = intent;
		this.items = items;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Index 6 is the seventh item, and a list with fewer than seven items throws here. Each
		// click overwrites SourceID on the same shared intent.
		intent.putExtra("SourceID", ((ImageItem) items.get(6)).url);
		activity.startActivity(intent);
	}
}
