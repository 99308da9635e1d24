/*
 * Refresh callback that makes the page's activity load the details again from the page's current
 * data.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionCallback
{
	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onRefresh()
	{
		PersonDetailPageView.getActivity(view).loadDetail(PersonDetailPageView.getData(view));
	}
}
