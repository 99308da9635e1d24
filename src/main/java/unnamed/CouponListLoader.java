/*
 * Fetches the user's coupon list with ft=-2 and stores the items as the activity's pending
 * coupons. It then posts the show task or the empty task to the main handler, depending on whether
 * any items arrived. A failed status sends message 2 with the server's message. An exception sends
 * message 2 with the load-failed string.
 */
package unnamed;

import android.content.Context;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponListLoader implements Runnable {
	final MyCouponActivity activity;

	public CouponListLoader (MyCouponActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getActivityContext(activity);
            String s = (new StringBuilder()).append(UrlBuilder.getBaseUrl(context, "")).append("/weshop/coupon/wsusercouponlist.json?ft=-2").append(UrlBuilder.getCommonParams(context)).toString();
            CouponListResult couponlistresult = new CouponListResult(HttpClient.request(context, s, 0, true, false));
            if(couponlistresult.status.success)
            {
                // Stored before posting because CouponListShowTask reads the items back through
                // the activity.
                MyCouponActivity.setPendingCoupons(activity,couponlistresult.items);
                // A null list and an empty list both lead to the empty view.
                if(MyCouponActivity.getPendingCoupons(activity) != null && MyCouponActivity.getPendingCoupons(activity).size() > 0)
                    MyCouponActivity.getMainHandler(activity).post(new CouponListShowTask(this));
                else
                    MyCouponActivity.getMainHandler(activity).post(new CouponListEmptyTask(this));
            }
            else
                MyCouponActivity.getMessageHandler(activity).obtainMessage(2, couponlistresult.status.message).sendToTarget();
        }
        catch(Exception exception)
        {
            MyCouponActivity.getMessageHandler(activity).obtainMessage(2, MyCouponActivity.getActivityContext(activity).getString(R.string.load_failed_string)).sendToTarget();
            exception.printStackTrace();
        }
    }
}
