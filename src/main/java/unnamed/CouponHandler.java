package unnamed;

import android.os.Handler;
import android.os.Message;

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
		}
		super.handleMessage(message);
	}
}
