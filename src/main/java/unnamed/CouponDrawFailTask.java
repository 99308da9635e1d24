/*
 * Posted to the main handler by CouponDrawTask when the draw request reports failure. It dismisses
 * the progress dialog and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.MyCouponActivity;

final class CouponDrawFailTask implements Runnable {
	private CouponDrawTask task;
	private CouponDrawResult result;
    CouponDrawFailTask(CouponDrawTask drawTask, CouponDrawResult drawResult)
    {
    	task = drawTask;
    	result = drawResult;
    }

    public final void run()
    {
        MyCouponActivity.getProgressDialog(task.activity).dismiss();
        Toast.makeText(MyCouponActivity.getActivityContext(task.activity), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
