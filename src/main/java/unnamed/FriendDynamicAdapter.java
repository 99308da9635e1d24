/*
 * Binds friends'-feed entries to rows of one shared layout, around_dynamic_item, whose optional
 * parts are shown per entry type. getItemViewType clamps the entry's type to 0–4, and that type
 * picks both the PARTS set made visible when a row is inflated and the holder class that
 * createHolder stores in the row's tag. getView then reads the holder back and fills it with the
 * entry's texts and pictures. It uses bindHead for the shared header, bindImages for up to three
 * picture slots and loadCover for single images. Every picture URL goes through
 * AddressService.buildImageUrl before the activity's imageLoader loads it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.LayoutImageView;
import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopFriendDynamicView;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends' feed rows; each entry type has its own holder and shows its own parts of the row.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Indexed by entry type 0–4; each row lists the part ids that type shows. Its length is also
     * the view type count, so adding a type means adding a row here and a holder branch below.
     */
    private static final int[][] PARTS = {
        {R.id.dyn_images, R.id.dyn_counts},
        {R.id.dyn_images, R.id.dyn_video},
        {R.id.dyn_images, R.id.dyn_video, R.id.dyn_counts},
        {R.id.dyn_link, R.id.dyn_grid},
        {R.id.dyn_images, R.id.dyn_share}};
    /**
     * Every optional part; all are hidden before the type's own parts are shown.
     */
    private static final int[] ALL_PARTS = {R.id.dyn_images, R.id.dyn_counts, R.id.dyn_video, R.id.dyn_link,
        R.id.dyn_grid, R.id.dyn_share};

    private WeShopFriendDynamicView view;
    private BaseActivity activity;
    private List items;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return PARTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        int type = ((FriendDynamic) items.get(position)).type;
        // Out-of-range types such as -1 or 7 are shown as type 0, so the PARTS index and the
        // holder casts below always match.
        return type >= 0 && type < PARTS.length ? type : 0;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        FriendDynamic item = (FriendDynamic) items.get(position);
        int type = getItemViewType(position);
        // Part visibility and the holder are set only on inflate. This works because the list
        // recycles a row only for the same view type, so a reused row already has the right parts
        // and holder.
        if (row == null) {
            row = View.inflate(activity, R.layout.around_dynamic_item, null);
            // The layout carries every part, so all are hidden first. For type 2, images, video
            // and counts then become visible while link, grid and share stay hidden.
            for (int i = 0; i < ALL_PARTS.length; i++) {
                row.findViewById(ALL_PARTS[i]).setVisibility(View.GONE);
            }
            for (int i = 0; i < PARTS[type].length; i++) {
                row.findViewById(PARTS[type][i]).setVisibility(View.VISIBLE);
            }
            row.setTag(createHolder(type, row));
        }
        Object holder = row.getTag();
        RoundImageView avatar = (RoundImageView) row.findViewById(R.id.dyn_avatar);
        // The avatar is looked up and reloaded on every bind, for all types.
        activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, item.avatarUrl, 0, 0), avatar, 0, 0, null, 0);
        if (type == 0) {
            FriendDynamicViewHolder h = (FriendDynamicViewHolder) holder;
            h.nameView.setText(item.nickname);
            h.contentView.setText(item.content);
            h.timeView.setText(item.time);
            // Type 0 fills its holder's own view names and uses the three children of dyn_images
            // as picture slots.
            bindImages(images(h.imagesLayout), item.images);
            h.likeView.setText(String.valueOf(item.likeCount));
            h.countView.setText(String.valueOf(item.commentCount));
        } else if (type == 1) {
            FriendDynamicTextViewHolder h = (FriendDynamicTextViewHolder) holder;
            bindHead(h.nickname, h.publishTime, h.location, h.content, item);
            bindImages(new ImageView[] {h.firstImage, h.secondImage, h.thirdImage}, item.images);
            // The video part's visibility is reset on each bind from hasVideo, overriding what
            // inflate set.
            h.videoContainer.setVisibility(item.hasVideo ? View.VISIBLE : View.GONE);
        } else if (type == 2) {
            FriendDynamicVideoViewHolder h = (FriendDynamicVideoViewHolder) holder;
            bindHead(h.nickname, h.publishTime, h.location, h.content, item);
            bindImages(new ImageView[] {h.firstImage, h.secondImage, h.thirdImage}, item.images);
            h.videoIcon.setVisibility(item.hasVideo ? View.VISIBLE : View.GONE);
            h.playIcon.setVisibility(item.hasVideo ? View.VISIBLE : View.GONE);
            h.likeCount.setText(String.valueOf(item.likeCount));
            h.commentCount.setText(String.valueOf(item.commentCount));
            h.shareCount.setText(String.valueOf(item.shareCount));
        } else if (type == 3) {
            FriendDynamicGalleryViewHolder h = (FriendDynamicGalleryViewHolder) holder;
            bindHead(h.nickname, h.publishTime, h.location, h.content, item);
            loadCover(h.linkCover, item.coverUrl);
            // Unlike the three-slot rows, the grid gets every picture, each wrapped as an
            // ImageItem with its built URL.
            ArrayList grid = new ArrayList();
            for (int i = 0; i < item.images.size(); i++) {
                grid.add(new ImageItem(AddressService.buildImageUrl(activity, (String) item.images.get(i), 0, 0)));
            }
            h.imageGrid.setImageResource(activity, grid);
        } else {
            // The else branch is type 4, the last value getItemViewType can return.
            FriendDynamicShareViewHolder h = (FriendDynamicShareViewHolder) holder;
            bindHead(h.nickname, h.publishTime, h.location, h.content, item);
            bindImages(images(h.imageRow), item.images);
            loadCover(h.shareCover, item.coverUrl);
            h.shareTitle.setText(item.shareTitle);
        }
        return row;
    }

    /**
     * Builds the holder for one type from the inflated row. All holders share the avatar, name,
     * time, location, content and dyn_images views, and each type adds the views of its own parts.
     * The final return serves type 4.
     */
    private Object createHolder(int type, View row) {
        RoundImageView avatar = (RoundImageView) row.findViewById(R.id.dyn_avatar);
        TextView name = (TextView) row.findViewById(R.id.dyn_name);
        TextView time = (TextView) row.findViewById(R.id.dyn_time);
        TextView location = (TextView) row.findViewById(R.id.dyn_location);
        TextView content = (TextView) row.findViewById(R.id.dyn_content);
        LinearLayout images = (LinearLayout) row.findViewById(R.id.dyn_images);
        if (type == 0) {
            FriendDynamicViewHolder h = new FriendDynamicViewHolder(view);
            h.avatar = avatar;
            h.nameView = name;
            h.contentView = content;
            h.timeView = time;
            h.imagesLayout = images;
            h.likeView = (TextView) row.findViewById(R.id.dyn_like);
            h.commentIcon = (ImageView) row.findViewById(R.id.dyn_comment_icon);
            h.countView = (TextView) row.findViewById(R.id.dyn_comment);
            return h;
        } else if (type == 1) {
            FriendDynamicTextViewHolder h = new FriendDynamicTextViewHolder(view);
            h.avatar = avatar;
            h.nickname = name;
            h.publishTime = time;
            h.location = location;
            h.content = content;
            h.imageContainer = images;
            // The first three children of dyn_images are read as the picture slots, the same ones
            // images() returns.
            h.firstImage = (ImageView) images.getChildAt(0);
            h.secondImage = (ImageView) images.getChildAt(1);
            h.thirdImage = (ImageView) images.getChildAt(2);
            h.videoContainer = (LinearLayout) row.findViewById(R.id.dyn_video);
            return h;
        } else if (type == 2) {
            FriendDynamicVideoViewHolder h = new FriendDynamicVideoViewHolder(view);
            h.avatar = avatar;
            h.nickname = name;
            h.publishTime = time;
            h.location = location;
            h.content = content;
            h.imageContainer = images;
            h.firstImage = (ImageView) images.getChildAt(0);
            h.secondImage = (ImageView) images.getChildAt(1);
            h.thirdImage = (ImageView) images.getChildAt(2);
            h.videoIcon = (ImageView) row.findViewById(R.id.dyn_video_icon);
            h.playIcon = (ImageView) row.findViewById(R.id.dyn_play_icon);
            h.likeCount = (TextView) row.findViewById(R.id.dyn_like);
            h.commentCount = (TextView) row.findViewById(R.id.dyn_comment);
            h.shareCount = (TextView) row.findViewById(R.id.dyn_share_count);
            return h;
        } else if (type == 3) {
            FriendDynamicGalleryViewHolder h = new FriendDynamicGalleryViewHolder(view);
            h.avatar = avatar;
            h.nickname = name;
            h.publishTime = time;
            h.location = location;
            h.content = content;
            h.imageRow = images;
            h.linkRow = (LinearLayout) row.findViewById(R.id.dyn_link);
            h.linkCover = (ImageView) row.findViewById(R.id.dyn_link_cover);
            h.imageGrid = (LayoutImageView) row.findViewById(R.id.dyn_grid);
            return h;
        }
        FriendDynamicShareViewHolder h = new FriendDynamicShareViewHolder(view);
        h.avatar = avatar;
        h.nickname = name;
        h.publishTime = time;
        h.location = location;
        h.content = content;
        h.imageRow = images;
        h.shareContainer = (LinearLayout) row.findViewById(R.id.dyn_share);
        h.shareCover = (ImageView) row.findViewById(R.id.dyn_share_cover);
        h.shareTitle = (TextView) row.findViewById(R.id.dyn_share_title);
        return h;
    }

    /**
     * Sets the four header texts shared by types 1 to 4.
     */
    private static void bindHead(TextView name, TextView time, TextView location, TextView content, FriendDynamic item) {
        name.setText(item.nickname);
        time.setText(item.time);
        location.setText(item.location);
        content.setText(item.content);
    }

    /**
     * Returns the first three children of a picture row as ImageViews, matching bindImages'
     * three-slot use.
     */
    private static ImageView[] images(LinearLayout row) {
        return new ImageView[] {(ImageView) row.getChildAt(0), (ImageView) row.getChildAt(1), (ImageView) row.getChildAt(2)};
    }

    /** Up to three pictures; the row is hidden when there is none. */
    private void bindImages(ImageView[] views, List urls) {
        ((View) views[0].getParent()).setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        // Slots beyond the URL count are made INVISIBLE, keeping their space. With two URLs, slots
        // 0 and 1 load and slot 2 stays blank, and URLs past the third are never shown.
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(i < urls.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < urls.size()) {
                loadCover(views[i], (String) urls.get(i));
            }
        }
    }

    /**
     * Builds the full URL and loads it into image through the activity's imageLoader.
     */
    private void loadCover(ImageView image, String url) {
        activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, url, 0, 0), image, 0, 0, null, 0);
    }
}
