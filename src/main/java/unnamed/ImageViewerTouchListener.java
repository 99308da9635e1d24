package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        this.activity.toolbar.show();
        return false;
    }
}
