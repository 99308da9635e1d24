/*
 * Routes the bound feed entry's action from the adapter's activity through ActionRouter on each
 * click, with no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a feed entry.
 */
final class FeedClickListener implements View.OnClickListener {
	private PersonDetailListAdapter adapter;
	private FeedItem item;

	FeedClickListener(PersonDetailListAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(adapter.activity, item.action, null);
	}
}
