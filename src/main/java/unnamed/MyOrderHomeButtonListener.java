/*
 * Returns from the order screen to the main activity when the home button is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.main;
import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

public final class MyOrderHomeButtonListener implements View.OnClickListener
{
    private WeShopMyOrderView orderView;

    public MyOrderHomeButtonListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }
    
    //点击首页按钮
    @Override
    public final void onClick(View v) 
    {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        // CLEAR_TOP removes the activities above an existing main instance, and SINGLE_TOP hands
        // the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
    }
}
