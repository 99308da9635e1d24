/*
 * Submits the code typed into a dialog's field as a coupon draw, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {

    private EditText input;
    private Dialog dialog;
    private MyCouponActivity activity;

    public CouponCodeSubmitListener(MyCouponActivity activity,EditText input, Dialog dialog)
    {
    			this.activity = activity;
                this.input = input;
                this.dialog = dialog;
    }

    public final void onClick(View v)
    {
            // An empty field skips the draw, but the dialog is dismissed either way.
            if(input.getText().length() > 0 && !input.getText().equals(""))
            {
                    MyCouponActivity.drawCoupon(activity,input.getText().toString());
            }
            dialog.dismiss();
    }
}
