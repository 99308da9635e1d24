/*
 * Runnable that sets the held activity's overlayView to GONE. Because it changes a view, it must
 * run on the UI thread.
 */
package unnamed;

import android.view.View;
import cqmsw.zsq.client3790805.BaseActivity;

/**
 * Click listener that finishes the held BaseActivity on any click, whichever view was clicked.
 */
public final class HideViewRunnable
    implements Runnable
{

    private BaseActivity activity;

    @Override
    public final void run()
    {
        activity.overlayView.setVisibility(View.GONE);
    }

    public HideViewRunnable(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
