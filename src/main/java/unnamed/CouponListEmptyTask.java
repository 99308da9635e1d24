/*
 * Posted by CouponListLoader when no coupons came back. On the main thread it hides the list view
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponListEmptyTask implements Runnable {
    private CouponListLoader loader;
    CouponListEmptyTask(CouponListLoader listLoader)
    {
    	loader = listLoader;
    }
    public final void run()
    {
    	MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
    	MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
    }
}
