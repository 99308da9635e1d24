/*
 * Hands the adapter's activity and the bound coupon's userCouponId to
 * MyCouponActivity.openCouponStatus on every click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponDetailStatusListener implements View.OnClickListener
{
    private CouponAdapter adapter;
    private CouponItem item;
    
    CouponDetailStatusListener(CouponAdapter a, CouponItem i)
    {
        adapter = a;
        item = i;
    }
    
    @Override
    public final void onClick(View v)
    {
        MyCouponActivity.openCouponStatus(adapter.activity, item.userCouponId);
    }
}
