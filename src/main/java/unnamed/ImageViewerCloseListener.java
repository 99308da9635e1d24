package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerCloseListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
