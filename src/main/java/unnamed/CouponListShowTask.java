/*
 * On the main thread, shows the list view and hides the empty view. It then binds a CouponAdapter
 * over the pending coupons that CouponListLoader stored.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponListShowTask implements Runnable {
    private CouponListLoader loader;
    CouponListShowTask(CouponListLoader listLoader)
    {
        loader = listLoader;
    }
    public final void run()
    {
    	MyCouponActivity.getListView(loader.activity).setVisibility(View.VISIBLE);
    	MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.GONE);
        MyCouponActivity.getListView(loader.activity).setAdapter(new CouponAdapter(loader.activity,MyCouponActivity.getActivityContext(loader.activity), MyCouponActivity.getPendingCoupons(loader.activity)));
    }
}
