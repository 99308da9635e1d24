/*
 * Click handler in ImageViewDialogActivity that opens ImageViewerActivity for the same image. It
 * passes the dialog's source ID as the "SourceID" extra, then finishes the dialog so Back does not
 * return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.ImageViewDialogActivity;
import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
