/*
 * Dialog button handler that dismisses the dialog, sets the activity result to the action item's
 * uiControl value and closes the pay list activity.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PayDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setResult(this.activity.actionItem.uiControl);
        this.activity.finish();
    }
}
