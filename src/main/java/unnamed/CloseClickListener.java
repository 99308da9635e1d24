/*
 * Closes the media player screen by finishing its activity whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.MediaPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public CloseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
