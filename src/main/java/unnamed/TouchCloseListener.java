/*
 * Touch listener that calls the activity's handleTouch on every event and returns false. The event
 * is therefore not consumed, and the touched view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;

public final class TouchCloseListener
    implements android.view.View.OnTouchListener
{

    private BaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.handleTouch();
        return false;
    }

    public TouchCloseListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
