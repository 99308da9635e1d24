/*
 * Starts a cart submission only when the receiver id is greater than 0; otherwise it shows a
 * prompt asking the user to fill in the delivery address.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

public final class OrderCartSubmitClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public OrderCartSubmitClickListener(WeShopOrderCartView cartView) 
    {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View view) 
    {
        if (WeShopOrderCartView.getReceiverId(this.cartView) > 0)
        {
        	//显示进度框
            WeShopOrderCartView.getProgressDialog(this.cartView).show();
            // The progress dialog is shown before the launcher is posted; OrderCartSubmitTask,
            // which takes this launcher, dismisses it later.
            WeShopOrderCartView.getHandler(this.cartView).post(new OrderCartSubmitLauncher(this));
        } 
        else 
        {
            WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
        }
    }
}
