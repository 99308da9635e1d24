/*
 * Loads one page of 20 coupons for the activity's current page and merges it into the activity's
 * coupon list. The parsed result is kept on the activity. The server's page info overwrites the
 * current page and page count, and the list view's lastPage flag follows from them. Page 1
 * replaces the list, later pages append, and any extra items follow. It then posts the show or
 * empty task, or sends message 2 on failure or exception.
 */
package unnamed;

import android.content.Context;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponPageLoader implements Runnable {
	final MyCouponActivity activity;
	
	public CouponPageLoader(MyCouponActivity activity)
	{
		this.activity=activity;
	}

	@Override
    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getActivityContext(activity);
            int i = MyCouponActivity.getCurrentPage(activity);
            // Example: page 3 gives the base URL +
            // "/weshop/coupon/wsusercouponlist.json?&CurrentPage=3&PageSize=20" plus the common
            // parameters.
            String s = (new StringBuilder()).append(UrlBuilder.getBaseUrl(context, "")).append("/weshop/coupon/wsusercouponlist.json?&CurrentPage=").append(i).append("&PageSize=").append(20).append(UrlBuilder.getCommonParams(context)).toString();
            MyCouponActivity.setListResult(activity, new CouponListResult(HttpClient.request(context, s, 0, true, false)));
            if(MyCouponActivity.getListResult(activity).status.success)
            {
                // Without page info, the earlier current page and page count stay and drive the
                // checks below.
                if(MyCouponActivity.getListResult(activity).pageInfo != null)
                {
                	MyCouponActivity.setCurrentPage(activity,MyCouponActivity.getListResult(activity).pageInfo.page);
                	MyCouponActivity.setPageCount(activity,MyCouponActivity.getListResult(activity).pageInfo.pageCount);
                }
                // Example: page 3 of 3 sets lastPage true; page 2 of 3 sets it false.
                if(MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getPageCount(activity))
                	MyCouponActivity.getListView(activity).lastPage = true;
                else
                	MyCouponActivity.getListView(activity).lastPage = false;
                // Only pages above 1 append, so reloading page 1 starts the list afresh. Example:
                // page 2 adds its 20 items to page 1's 20, giving 40.
                if(MyCouponActivity.getCurrentPage(activity) > 1)
                	MyCouponActivity.getCouponList(activity).addAll(MyCouponActivity.getListResult(activity).items);
                else
                	MyCouponActivity.setCouponList(activity,MyCouponActivity.getListResult(activity).items);
                // Extra items are appended after each page's items, whenever the server sends any.
                if(MyCouponActivity.getListResult(activity).extraItems != null && MyCouponActivity.getListResult(activity).extraItems.size() > 0)
                	MyCouponActivity.getCouponList(activity).addAll(MyCouponActivity.getListResult(activity).extraItems);
                // The merged list decides the view, so an empty later page still shows the earlier
                // items.
                if(MyCouponActivity.getCouponList(activity) != null && MyCouponActivity.getCouponList(activity).size() > 0)
                	MyCouponActivity.getMainHandler(activity).post(new CouponPageShowTask(this));
                else
                	MyCouponActivity.getMainHandler(activity).post(new CouponPageEmptyTask(this));
            }
            else
                MyCouponActivity.getMessageHandler(activity).obtainMessage(2, MyCouponActivity.getListResult(activity).status.message).sendToTarget();
        }
        catch(Exception exception)
        {
            MyCouponActivity.getMessageHandler(activity).obtainMessage(2, MyCouponActivity.getActivityContext(activity).getString(R.string.load_failed_string)).sendToTarget();
            exception.printStackTrace();
        }
    }
}
