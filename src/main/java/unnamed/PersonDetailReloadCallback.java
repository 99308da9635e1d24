/*
 * Gallery reload listener that restarts the person detail load through the page's startLoad, using
 * its activity.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements GalleryRefreshListener
{
	private PersonDetailPageView view;
	
	public PersonDetailReloadCallback(PersonDetailPageView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void onReload()
	{
		// 重新加载
		PersonDetailPageView.startLoad(view, PersonDetailPageView.getActivity(view));
	}
}
