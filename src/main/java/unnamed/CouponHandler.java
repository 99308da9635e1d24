/*
 * Dispatches coupon-screen messages: what 1 reloads the activity and what 2 toasts message.obj.
 * Any other code only reaches the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	public final void handleMessage(Message message)
	{
		switch(message.what)
		{
		case 1:
			MyCouponActivity.reload(this.activity);
			break;
		case 2:
			// Senders must put a String in obj, or this cast throws.
			Toast.makeText(this.activity, (String) message.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		super.handleMessage(message);
	}
}
