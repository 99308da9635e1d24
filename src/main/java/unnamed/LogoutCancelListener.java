/*
 * Dialog button listener that dismisses its dialog for whichever button was pressed and does
 * nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.BaseActivity;

public final class LogoutCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    public LogoutCancelListener(BaseActivity baseactivity)
    {
    }
}
