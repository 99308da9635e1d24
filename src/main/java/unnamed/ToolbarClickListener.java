package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ToolbarClickListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    public final void onClick(View paramView) {
        this.activity.toolbar.toggle();
    }
}
