/*
 * Opens the picture preview panel for one chat message. A click searches the history view's
 * picture list for an id equal to the message's pictureId. On the first match it sizes the preview
 * image to a square, loads the picture, fills title and detail, and slides the panel down from
 * above the screen. It then wires the close button. ImageAnimationListener and
 * ImageCloseClickListener reach the view and activity back through this listener's adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageImageClickListener implements View.OnClickListener {
    final MessageHistoryAdapter adapter;
    private ChatMessage message;

    MessageImageClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // A null picture list, or no matching id, leaves the panel as it was.
        if (WeShopMessageHistroyListView.getPictures(this.adapter.view) != null) {
            Iterator iterator = WeShopMessageHistroyListView.getPictures(this.adapter.view).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                MessagePicture picture = (MessagePicture) iterator.next();
                if (picture.id != this.message.pictureId) {
                    continue;
                }
                // The square side is three fifths of the screen width, e.g. 1080 * 3 / 5 = 648 px,
                // with integer division rounding down.
                int size = this.adapter.activity.screenWidth * 3 / 5;
                WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().width = size;
                WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().height = size;
                // FIT_XY stretches the loaded bitmap to fill the square whatever its aspect ratio.
                WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
                this.adapter.activity.imageLoader.loadImage(this.adapter.activity,
                        AddressService.buildImageUrl(this.adapter.activity, picture.imageUrl, size, size),
                        WeShopMessageHistroyListView.getPreviewImage(this.adapter.view),
                        this.adapter.activity.defaultImage, size, size,
                        null, 0);
                WeShopMessageHistroyListView.getPreviewTitle(this.adapter.view).setText(picture.name);
                WeShopMessageHistroyListView.getPreviewDetail(this.adapter.view).setText(picture.detail.getText());
                // Made visible before the animation starts so the panel is drawn while it slides.
                WeShopMessageHistroyListView.getPreviewLayout(this.adapter.view).setVisibility(View.VISIBLE);
                // The four-argument form takes pixel deltas: the panel starts one screen height
                // above its place and ends at it.
                TranslateAnimation animation = new TranslateAnimation(0f, 0f,
                        (-1) * this.adapter.activity.screenHeight, 0f);
                animation.setAnimationListener(new ImageAnimationListener(this));
                animation.setDuration(500);
                WeShopMessageHistroyListView.getPreviewLayout(this.adapter.view).startAnimation(animation);
                // Set on every open, replacing the previous close listener.
                WeShopMessageHistroyListView.getPreviewCloseButton(this.adapter.view).setOnClickListener(new ImageCloseClickListener(this));
                // Stops at the first match; later pictures with the same id are ignored.
                break;
            }

        }

    }
}
