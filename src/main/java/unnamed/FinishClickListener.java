package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;

/**
 * Any click on the attached view finishes the activity it was built with.
 */
public final class FinishClickListener
    implements android.view.View.OnClickListener
{

    private BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    public FinishClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
