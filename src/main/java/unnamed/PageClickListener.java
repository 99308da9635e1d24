/*
 * Click listener bound to one tab position. Any click calls selectTab on the held activity with
 * that position and true.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;

public final class PageClickListener
    implements android.view.View.OnClickListener
{

    private BaseActivity activity;
    private int position;

    @Override
    public final void onClick(View view)
    {
        activity.selectTab(position, true);
    }

    public PageClickListener(BaseActivity baseactivity, int i)
    {
        activity = baseactivity;
        position = i;
    }
}
