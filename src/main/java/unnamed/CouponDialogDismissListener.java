/*
 * Closes the given dialog and then reloads the coupon activity, so the screen refreshes only after
 * the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponDialogDismissListener implements android.view.View.OnClickListener {
	private Dialog dialog;
	private MyCouponActivity activity;
	
    public CouponDialogDismissListener(MyCouponActivity activity,Dialog dialog) {
    		this.activity = activity;
            this.dialog = dialog;
    }
    @Override
    public final void onClick(View v)
    {
            dialog.dismiss();
            MyCouponActivity.reload(activity);
    }
}
