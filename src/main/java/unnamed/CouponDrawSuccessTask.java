/*
 * Posted by CouponDrawTask after a successful draw. It dismisses the progress dialog and hands the
 * returned coupon to the activity to display.
 */
package unnamed;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponDrawSuccessTask implements Runnable {

	private CouponDrawTask task;
	private CouponDrawResult result;
    CouponDrawSuccessTask(CouponDrawTask drawTask, CouponDrawResult drawResult)
    {
    	task = drawTask;
    	result = drawResult;
    }

    public final void run()
    {
        MyCouponActivity.getProgressDialog(task.activity).dismiss();
        MyCouponActivity.showCoupon(task.activity,result.coupon);
    }
}
