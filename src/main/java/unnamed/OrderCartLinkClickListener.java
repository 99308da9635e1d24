/*
 * Routes the cart info's linkAction through ActionRouter on click. The action is read at click
 * time, not when the listener is made.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

public final class OrderCartLinkClickListener implements View.OnClickListener
{
    private WeShopOrderCartView cartView;

    public OrderCartLinkClickListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View view) 
    {
        ActionRouter.route(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).linkAction, null);
    }
}
