/*
 * Runnable that passes a failed person detail status to the page's showResult, together with its
 * activity, on the handler's thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

/** 返回结果不正常时交给页面显示 */
final class PersonDetailResultPoster implements Runnable
{
	private PersonDetailLoadTask task;
	private JsonStatusParser result;
	
	PersonDetailResultPoster(PersonDetailLoadTask task, JsonStatusParser result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		task.view.showResult(PersonDetailPageView.getActivity(task.view), result);
	}
}
