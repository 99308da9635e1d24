package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class FinishClickListener2 implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener2(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
