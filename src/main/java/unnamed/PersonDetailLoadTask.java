/*
 * Loads a person detail page off the UI thread. If the page is not already loading, it marks
 * loading and fetches HTML from the page's request. It then either posts the failing status to the
 * page's handler, or renders the page, clears loading and dismisses the progress dialog. An
 * exception clears loading, dismisses the dialog and posts an error dialog offering retry.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

/** 人物信息加载线程 */
public final class PersonDetailLoadTask implements Runnable
{
	final PersonDetailPageView view;
	
	public PersonDetailLoadTask(PersonDetailPageView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void run()
	{
		// 开始获取信息
		if (!PersonDetailPageView.isLoading(view))
		{
			PersonDetailPageView.setLoading(view, true);
			AddressService.logDebug("ZhuiDebug", "StartLoadingHtml");
			
			try	{
				// The request supplies the url, title and extra, and is also passed whole; the
				// remaining arguments are fixed values for this page.
				PersonDetailPageView.setData(view, AddressService.fetchHtml(PersonDetailPageView.getActivity(view), PersonDetailPageView.getRequest(view).url,
					PersonDetailPageView.getRequest(view).title, "", PersonDetailPageView.getRequest(view).extra, 1,
					0, "", "", 200, PersonDetailPageView.getRequest(view), true));
				AddressService.logDebug("ZhuiDebug", "EndLoadingHtml");
				
				// 结果异常
				if (!PersonDetailPageView.getData(view).result.success)
				{
					JsonStatusParser pageResult = PersonDetailPageView.getData(view).result;
					// The status is posted so that showResult runs on the handler's thread rather
					// than this worker thread.
					PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(this, pageResult));
				}else{
					// 初始刷新页面内容
					PersonDetailPageView.renderPage(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getData(view).info.title);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			}catch(Exception e)	{
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				// The error dialog is posted for the same reason, so it is built on the handler's
				// thread.
				PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
