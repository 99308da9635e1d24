/*
 * Turns the message-history preview arrow while the preview slide animation plays. It sets the
 * arrow to 180 degrees when the animation starts and to 360 when it ends, reaching the view
 * through the click listener's adapter.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

final class ImageAnimationListener implements Animation.AnimationListener {
    private MessageImageClickListener listener;

    ImageAnimationListener(MessageImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // View.setRotation exists only from API level 11, so older devices skip the turn.
        if (Build.VERSION.SDK_INT >= 11) {
            WeShopMessageHistroyListView.getPreviewArrow(this.listener.adapter.view).setRotation(360);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (Build.VERSION.SDK_INT >= 11) {
            WeShopMessageHistroyListView.getPreviewArrow(this.listener.adapter.view).setRotation(180f);
        }

    }
}
