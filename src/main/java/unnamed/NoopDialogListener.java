/*
 * Dialog button listener whose click does nothing, so the button gets only the dialog's own
 * default handling.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.BaseActivity;

public final class NoopDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    public NoopDialogListener(BaseActivity baseactivity)
    {
    }
}
