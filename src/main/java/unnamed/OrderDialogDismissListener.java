/*
 * Dismisses the dialog it is attached to on any click; the order view passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

public final class OrderDialogDismissListener implements DialogInterface.OnClickListener
{
    public OrderDialogDismissListener(WeShopMyOrderView orderView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
