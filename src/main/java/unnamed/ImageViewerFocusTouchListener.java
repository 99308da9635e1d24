/*
 * Touch handler for ImageViewerActivity that shows the toolbar on any touch. On press or release
 * it also moves focus to the touched view if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.toolbar.show();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus())
                    view.requestFocus();
                break;
            default:
        }
        // Returning false lets the view still receive and handle the event itself.
        return false;
    }
}
