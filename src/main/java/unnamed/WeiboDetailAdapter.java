/*
 * Adapts the DetailEntry items of the weibo detail page into list rows. An entry with an empty
 * label becomes a content row with avatar, name and text, bound through a DetailViewHolder kept in
 * the view tag. A DetailDividerItem with a label becomes a hint row that starts the page view's
 * load-more task when tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * Package-visible, so other code in the package can edit it directly; the adapter must be
     * notified afterwards.
     */
    ArrayList items;
    private LayoutInflater inflater;
    /**
     * Used by child listeners such as RetryLoadClickListener to reach the page view.
     */
    final WeiboDetailPageView detailView;

    public WeiboDetailAdapter(WeiboDetailPageView view,
                              BaseActivity activity, ArrayList items) {
        this.detailView = view;
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        DetailEntry entry = (DetailEntry) this.items.get(position);
        DetailViewHolder holder;
        TextView hintView;
        if (entry != null) {
            // An empty label marks a content row. An entry with a non-empty label is handled only
            // if it is a DetailDividerItem.
            if (entry.label.equals("")) {
                // A recycled view is reused only when its tag is a DetailViewHolder. Hint rows
                // never set a tag, so they are never reused as content rows.
                if ((convertView != null) && (convertView.getTag() != null)
                        && ((convertView.getTag() instanceof DetailViewHolder))) {
                    holder = (DetailViewHolder) convertView.getTag();
                } else {
                    holder = new DetailViewHolder(this);
                    convertView = this.inflater.inflate(
                            R.layout.weibo_detail_item, null);
                    holder.avatar = ((ImageView) convertView
                            .findViewById(R.id.item_image));
                    holder.name = ((TextView) convertView
                            .findViewById(R.id.item_text));
                    holder.content = ((TextView) convertView
                            .findViewById(R.id.weibo_item_content));
                    hintView = (TextView) convertView.findViewById(R.id.weibo_item_hint);
                    // The hint view belongs only to divider rows, so a content row hides it once,
                    // when it is inflated.
                    hintView.setVisibility(View.GONE);
                    convertView.setTag(holder);
                }
                // Each part is shown or hidden on every bind, because a recycled row may still
                // show the previous entry's avatar, name or text.
                if (!entry.user.avatarUrl.equals("")) {
                    holder.avatar.setVisibility(View.VISIBLE);
                    // The avatar is requested and shown as a 32dp square, and the activity's
                    // default image is passed to the loader.
                    int imgSize = DisplayUtil.dipToPx(this.activity, 32.0F);
                    String avatarUrl = AddressService.buildImageUrl(this.activity,
                            entry.user.avatarUrl, imgSize, imgSize);
                    this.activity.imageLoader.loadImage(this.activity, avatarUrl,
                            holder.avatar, this.activity.defaultImage, imgSize, imgSize, null, 0);
                    // The listener is rebuilt on each bind, so a tap acts on the entry now shown
                    // in this row.
                    holder.avatar.setOnClickListener(new AvatarClickListener(this,
                            entry));
                } else {
                    holder.avatar.setVisibility(View.GONE);
                }
                if (!entry.user.name.equals("")) {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText(entry.user.name);
                    holder.name.setOnClickListener(new NameClickListener(this,
                            entry));
                } else {
                    holder.name.setVisibility(View.GONE);
                }
                // A null or empty part list hides the text; otherwise the page view builds the
                // text from the parts.
                if ((entry.contentParts != null)
                        && (entry.contentParts.size() != 0)) {
                    holder.content.setVisibility(View.VISIBLE);
                    WeiboDetailPageView.bindContentText(this.detailView, entry.contentParts,
                            holder.content);
                } else {
                    holder.content.setVisibility(View.GONE);
                }
            } else if ((entry instanceof DetailDividerItem)) {
                // Divider rows are inflated fresh every time and left untagged.
                convertView = this.inflater.inflate(
                        R.layout.weibo_detail_item, null);
                hintView = (TextView) convertView.findViewById(R.id.weibo_item_hint);
                hintView.setTextColor(this.detailView.getResources().getColor(
                        R.color.hint_text_color));
                hintView.setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.item_image))
                        .setVisibility(View.GONE);
                ((TextView) convertView.findViewById(R.id.item_text))
                        .setVisibility(View.GONE);
                ((TextView) convertView.findViewById(R.id.weibo_item_content))
                        .setVisibility(View.GONE);
                // The label becomes the visible hint text, for example the load-more string that
                // PageListUpdateRunnable appends.
                hintView.setText(entry.label);
                convertView.setOnClickListener(new RetryLoadClickListener(this));
            }
        }

        // For a null entry, or a labelled entry that is not a divider, the view passed in is
        // returned unchanged.
        return convertView;
    }
}
