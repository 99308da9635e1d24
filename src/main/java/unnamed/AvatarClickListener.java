package unnamed;

import android.view.View;

/**
 * Opens the profile of a comment's writer.
 */
final class AvatarClickListener implements View.OnClickListener {
	private WeiboDetailAdapter adapter;
	private DetailEntry entry;

	AvatarClickListener(WeiboDetailAdapter adapter, DetailEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(adapter.activity, entry.user.action, null);
	}
}
