/*
 * Sends the user from the order screen back to the main activity on click, reusing any main
 * instance already in the stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.main;
import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener
{
    private WeShopMyOrderView orderView;

    public MyOrderHomeClickListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        // With both flags, the activities above main are finished and main receives the intent in
        // place rather than being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        (WeShopMyOrderView.getActivity(this.orderView)).startActivity(intent);
    }
}
