/*
 * Shows ImageViewerActivity's toolbar on any touch event. It returns false so the touched view
 * still processes the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.toolbar.show();
        return false;
    }
}
