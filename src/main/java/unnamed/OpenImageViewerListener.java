package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.ImageViewDialogActivity;
import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity paramImageViewDialogActivity) {
        this.activity = paramImageViewDialogActivity;
    }

    public final void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
        localIntent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
