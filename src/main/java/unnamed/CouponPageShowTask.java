/*
 * Posted by CouponPageLoader when the merged list has items; it asks the activity to show the list
 * on the main thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponPageShowTask implements Runnable {
    private CouponPageLoader loader;
    CouponPageShowTask(CouponPageLoader pageLoader) {
        loader = pageLoader;
    }
    public final void run()
    {
        MyCouponActivity.showList(loader.activity);
    }
}
