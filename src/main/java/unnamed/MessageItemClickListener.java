/*
 * Builds a fresh chat ActionItem on each click from the bound row's title and id, then routes it
 * from the adapter's activity with no arguments.
 */
package unnamed;

import android.view.View;

/**
 * Opens the tapped conversation's chat.
 */
final class MessageItemClickListener implements View.OnClickListener {
    private MessageListAdapter adapter;
    private LastMessageItem item;

    MessageItemClickListener(MessageListAdapter adapter, LastMessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem chat = new ActionItem();
        chat.type = 1301;
        chat.title = this.item.title;
        // The row's id becomes the parameter; an id of 42 gives "ChatID=42".
        chat.actionParam = "ChatID=" + this.item.id;
        ActionRouter.route(this.adapter.activity, chat, null);
    }
}
