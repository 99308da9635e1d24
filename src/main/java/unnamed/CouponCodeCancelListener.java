/*
 * Click listener that only dismisses the coupon-code dialog; the activity argument is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponCodeCancelListener implements View.OnClickListener {
    private Dialog dialog;

    public CouponCodeCancelListener(MyCouponActivity activity,Dialog dialog) {
            this.dialog = dialog;
    }
    @Override
    public final void onClick(View v)
    {
            dialog.dismiss();
    }
}
