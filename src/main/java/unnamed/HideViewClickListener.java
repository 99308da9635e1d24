/*
 * Click listener that hides the activity's overlayView with GONE, so it stops taking layout space,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;

public final class HideViewClickListener
    implements android.view.View.OnClickListener
{

    private BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.overlayView.setVisibility(View.GONE);
    }

    public HideViewClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
