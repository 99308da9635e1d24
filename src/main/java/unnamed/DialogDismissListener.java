/*
 * Dialog button listener whose click dismisses the dialog, whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener
{

    public DialogDismissListener(WeShopUserInfoView weshopuserinfoview)
    {
    	super();
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
