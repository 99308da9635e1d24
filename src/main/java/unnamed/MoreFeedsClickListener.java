/*
 * Routes the feed list's more action from the bind task's activity with no arguments; feeds.more
 * is read at click time, not at construction.
 */
package unnamed;

import android.view.View;

/**
 * Opens the next page of a person's feed.
 */
final class MoreFeedsClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private FeedList feeds;

	MoreFeedsClickListener(PersonDetailBindTask task, FeedList feeds) {
		this.task = task;
		this.feeds = feeds;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(task.activity, feeds.more, null);
	}
}
