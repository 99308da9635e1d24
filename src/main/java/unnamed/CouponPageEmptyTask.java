/*
 * Posted by CouponPageLoader when the merged coupon list is null or empty. It hides the list view
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponPageEmptyTask implements Runnable {
	private CouponPageLoader loader;
    CouponPageEmptyTask(CouponPageLoader pageLoader)
    {
    	loader = pageLoader;
    }
    public final void run()
    {
    	MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
    	MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
    }
}
