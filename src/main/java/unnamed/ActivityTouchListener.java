/*
 * Adapts OnViewTouchListener to the held BaseActivity: each touch event calls its handleTouch, and
 * the event's details are not read.
 */
package unnamed;

import android.view.MotionEvent;

import cqmsw.zsq.client3790805.BaseActivity;

public final class ActivityTouchListener
    implements OnViewTouchListener
{

    private BaseActivity activity;

    @Override
    public final void onViewTouch(MotionEvent motionevent)
    {
        activity.handleTouch();
    }

    public ActivityTouchListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
