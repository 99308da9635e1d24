/*
 * Sends an accept request for one coupon log id on the calling thread and reads the response's
 * StatusInfo. On success it sends message 1 to the activity's message handler, which CouponHandler
 * handles by reloading. A failed status or any exception sends nothing; exceptions are only
 * printed.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponAcceptTask implements Runnable {
	private int couponId;
	private MyCouponActivity activity;
	
	public CouponAcceptTask (MyCouponActivity activity,int id)
    {
		this.activity = activity;
        couponId = id;
    }

	@Override
    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getActivityContext(activity);
            int i = couponId;
            // Example: id 42 gives the base URL + "/weshop/coupon/WsAcceptCoupon.json?logId=42"
            // followed by the common parameters.
            String s = (new StringBuilder()).append(UrlBuilder.getBaseUrl(context, "")).append("/weshop/coupon/WsAcceptCoupon.json?logId=").append(i).append(UrlBuilder.getCommonParams(context)).toString();
            JsonStatusParser jsonstatusparser = new JsonStatusParser(HttpClient.request(context, s, 0, true, false).getObject("StatusInfo"));
            if(jsonstatusparser.success)
            {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getMessageHandler(activity).sendMessage(message);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
