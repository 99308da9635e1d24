/*
 * Draws a coupon by key and parses the reply into a CouponDrawResult. It posts a success or
 * failure task to the activity's main handler so the UI work happens there. If building, sending
 * or parsing throws, the progress dialog is dismissed directly. Message 2 with the load-failed
 * string then goes to the message handler to be shown as a toast.
 */
package unnamed;

import android.content.Context;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponDrawTask implements Runnable {
	/**
	 * Read by CouponDrawSuccessTask and CouponDrawFailTask to reach the activity.
	 */
	final MyCouponActivity activity;
	private String couponKey;
	
	public CouponDrawTask (MyCouponActivity activity,String key)
    {
		this.activity = activity;
		couponKey = key;
    }

	@Override
    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getActivityContext(activity);
            String s = couponKey;
            // Example: key "ABC" gives the base URL + "/weshop/coupon/WsDrawCoupon.json?key=ABC"
            // plus the common parameters.
            String s1 = (new StringBuilder()).append(UrlBuilder.getBaseUrl(context, "")).append("/weshop/coupon/WsDrawCoupon.json?key=").append(s).append(UrlBuilder.getCommonParams(context)).toString();
            CouponDrawResult couponDrawResult = new CouponDrawResult(HttpClient.request(context, s1, 0, true, false));
            if(couponDrawResult.status.success)
                MyCouponActivity.getMainHandler(activity).post(new CouponDrawSuccessTask(this, couponDrawResult));
            else
                MyCouponActivity.getMainHandler(activity).post(new CouponDrawFailTask(this, couponDrawResult));
        }
        catch(Exception exception)
        {
            MyCouponActivity.getProgressDialog(activity).dismiss();
            MyCouponActivity.getMessageHandler(activity).obtainMessage(2, MyCouponActivity.getActivityContext(activity).getString(R.string.load_failed_string)).sendToTarget();
            exception.printStackTrace();
        }
    }
}
