/*
 * Calls the activity's refreshList on whichever thread runs it.
 */
package unnamed;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponReloadTask implements Runnable {
	private MyCouponActivity activity;
	
	public CouponReloadTask(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void run()
	{
	    MyCouponActivity.refreshList(this.activity);
	}
}
