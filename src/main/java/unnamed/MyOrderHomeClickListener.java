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
        // setFlags replaces any existing flags, then addFlags adds the second, so the intent
        // carries exactly these two.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        (WeShopMyOrderView.getActivity(this.orderView)).startActivity(intent);
    }
}
