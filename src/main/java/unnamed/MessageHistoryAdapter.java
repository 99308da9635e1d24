/*
 * Turns the shared chat message list of the history view into rows. A real message (nonzero id)
 * uses the right-hand layout when fromSelf is set and the left-hand one otherwise, and shows
 * avatar, text, time and an optional picture. A message with id 0 is the placeholder row that the
 * history update puts at the list head; clicking it loads an older page. The two view types keep
 * recycled rows on the matching side.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * 消息历史记录适配器
 *
 */
public final class MessageHistoryAdapter extends BaseAdapter {
    BaseActivity activity;
    ArrayList messages;
    /**
     * The history view whose loading flag, picture list and preview panel the row listeners reach
     * through this field.
     */
    final WeShopMessageHistroyListView view;

    private int avatarSize;
    private LayoutInflater inflater;
    /**
     * View type ids from getItemViewType; they must stay below getViewTypeCount, which is 2.
     */
    private int otherViewType;
    private int selfViewType;

    public MessageHistoryAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
        super();
        this.selfViewType = 0;
        this.otherViewType = 1;
        this.view = view;
        this.activity = activity;
        this.messages = messages;
        this.inflater = LayoutInflater.from(activity);
        // Avatars are requested at 48 dp in pixels, e.g. 96 px at density 2.
        this.avatarSize = DisplayUtil.dipToPx(activity, 48f);
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return ((long) position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each item is cast to ChatMessage, so the list may hold only ChatMessage objects.
        return ((ChatMessage) this.messages.get(position)).fromSelf ? this.selfViewType : this.otherViewType;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final View getView(int position, View convertedView, ViewGroup parent) {
        View itemView;
        ChatMessage message = (ChatMessage) this.messages.get(position);
        MessageViewHolder holder;
        // Id 0 marks the placeholder row inserted by MessageHistoryUpdateRunnable.
        if (message.id != 0) {
            // A recycled row is reused only if it carries a holder tag; placeholder rows get no
            // tag, so they are inflated over as message rows.
            if ((convertedView) != null && convertedView.getTag() != null) {
                holder = (MessageViewHolder) convertedView.getTag();
            } else {
                holder = new MessageViewHolder(this.view);
                if (message.fromSelf) {
                    itemView = View.inflate(this.activity, R.layout.weshop_message_history_item_right, null);
                } else {
                    itemView = View.inflate(this.activity, R.layout.weshop_message_history_item_left, null);
                }

                holder.nameView = ((TextView) itemView.findViewById(R.id.textview_SendName));
                holder.avatar = ((ImageView) itemView.findViewById(R.id.imageview_avatar));
                itemView.findViewById(R.id.progress_avatar);
                holder.contentView = ((TextView) itemView.findViewById(R.id.textview_Content));
                itemView.findViewById(R.id.progress_Picture);
                holder.pictureView = ((ImageView) itemView.findViewById(R.id.imageview_Picture));
                convertedView = itemView;
                itemView.setTag(holder);
            }

            // The avatar is reloaded and its listener replaced on every bind, because a reused
            // holder may show another message.
            this.activity.imageLoader.loadImage(this.activity, AddressService.buildImageUrl(this.activity, message.avatarUrl,
                    this.avatarSize, this.avatarSize), holder.avatar,
                    this.activity.defaultAvatar, this.avatarSize, this.avatarSize, null, 0);
            holder.avatar.setOnClickListener(new AvatarClickListener(this, message));
            if (message.content != null && !message.content.equals("")) {
                holder.contentView.setVisibility(View.VISIBLE);
                // Text bubbles are capped at half the screen width, e.g. 540 px on a 1080 px
                // screen.
                holder.contentView.setMaxWidth((this.activity.screenWidth * 1) / 2);
                holder.contentView.setText(message.content);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }

            // nameView shows the time; a time blanked for messages under 20 minutes apart hides
            // the line.
            if (message.time.equals("")) {
                holder.nameView.setVisibility(View.GONE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(message.time);
            }

            // pictureId 0 means no picture; otherwise a click opens the preview of the picture
            // with that id.
            if (message.pictureId == 0) {
                holder.pictureView.setVisibility(View.GONE);
            } else {
                holder.pictureView.setVisibility(View.VISIBLE);
                holder.pictureView.setOnClickListener(new MessageImageClickListener(this, message));
            }
        } else if (!WeShopMessageHistroyListView.isLoading(this.view) || convertedView == null || convertedView.getTag() != null) {
            // While no load runs, the placeholder is drawn as a list_item row with only its top
            // part visible and a retry listener; during a load a recycled placeholder row is returned
            // unchanged.
            convertedView = this.inflater.inflate(R.layout.list_item, null);
            convertedView.findViewById(R.id.linearlayout_Top).setVisibility(View.VISIBLE);
            convertedView.findViewById(R.id.linearlayout_Content).setVisibility(View.GONE);
            convertedView.findViewById(R.id.linearlayout_ErrorLayout).setVisibility(View.GONE);
            convertedView.findViewById(R.id.linearlayout_NomoreData).setVisibility(View.GONE);
            convertedView.findViewById(R.id.textview_NomoreData).setVisibility(View.GONE);
            convertedView.findViewById(R.id.button_SubmitData).setVisibility(View.GONE);
            convertedView.findViewById(R.id.button_ErrorButton).setVisibility(View.GONE);
            convertedView.setOnClickListener(new MessageRetryClickListener(this));
        }

        return convertedView;
    }
}
