/*
 * Dialog button handler that just dismisses the dialog; the history view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

public final class MessageDialogDismissListener implements DialogInterface.OnClickListener {
    public MessageDialogDismissListener(WeShopMessageHistroyListView view) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
