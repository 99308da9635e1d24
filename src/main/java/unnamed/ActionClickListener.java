/*
 * Click listener that toggles the side menu of the BaseActivity given to its constructor, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;

public final class ActionClickListener
    implements android.view.View.OnClickListener
{

    private BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.sideMenu.toggle();
    }

    public ActionClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
