/*
 * Handles the cart's edit click by showing the progress dialog. If the cart has no address, it
 * opens an address screen through BaseActivity with action type 211, IsFirst true and IsModify
 * false. Otherwise it starts an OrderCartNavigateTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

public final class OrderCartEditClickListener implements View.OnClickListener
{
    final WeShopOrderCartView cartView;

    public OrderCartEditClickListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderCartView.getProgressDialog(this.cartView).show();

        if (!WeShopOrderCartView.getCartInfo(this.cartView).hasAddress) //尚无收货地址
        {
        	Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            (WeShopOrderCartView.getActivity(this.cartView)).startActivityForResult(intent, 60234);
            // On this branch no background work follows, so the dialog is dismissed at once; the
            // address screen reports back under request code 60234.
            WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
        } 
        else 
        {
            new Thread(new OrderCartNavigateTask(this)).start();
        }
    }
}
