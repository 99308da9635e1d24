package unnamed;

import android.view.View;

/**
 * Opens the home page (action type 200009) of the user who sent a chat message.
 */
final class AvatarClickListener implements View.OnClickListener {
    private MessageHistoryAdapter adapter;
    private ChatMessage message;

    AvatarClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200009;
        item.extra = "&hpUid=" + this.message.uid;
        ActionRouter.route(this.adapter.activity, item, null);
    }
}
