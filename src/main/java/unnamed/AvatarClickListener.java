package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;

/**
 * Opens the profile of a comment's writer, or the home page (action type 200009) of the user who
 * sent a chat message.
 */
final class AvatarClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem action;

	AvatarClickListener(WeiboDetailAdapter adapter, DetailEntry entry) {
		activity = adapter.activity;
		action = entry.user.action;
	}

	AvatarClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
		activity = adapter.activity;
		action = new ActionItem();
		action.type = 200009;
		action.actionParam = "&hpUid=" + message.uid;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(activity, action, null);
	}
}
