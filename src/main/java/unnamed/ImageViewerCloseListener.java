/*
 * Click handler that closes the image viewer by finishing the ImageViewerActivity it was given;
 * the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerCloseListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
