/*
 * Toggles ImageViewerActivity's toolbar each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ToolbarClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.toolbar.toggle();
    }
}
