package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        this.activity.toolbar.show();
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!paramView.hasFocus())
                    paramView.requestFocus();
                break;
            default:
        }
        return false;
    }
}
