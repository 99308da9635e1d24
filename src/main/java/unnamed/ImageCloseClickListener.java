/*
 * Hides the picture preview panel when its close button is clicked, starting a 500 ms upward slide
 * of one screen height.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

final class ImageCloseClickListener implements View.OnClickListener {
    private MessageImageClickListener listener;

    ImageCloseClickListener(MessageImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 is Animation.ABSOLUTE, so the values are pixels; only the end Y moves, e.g. to
        // -1920 on a 1920-pixel-high screen.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0,
                0, 0, 0, (-1) * this.listener.adapter.activity.screenHeight);
        animation.setDuration(500);
        WeShopMessageHistroyListView.getPreviewLayout(this.listener.adapter.view).startAnimation(animation);
        WeShopMessageHistroyListView.getPreviewLayout(this.listener.adapter.view).setVisibility(View.GONE);
    }
}
