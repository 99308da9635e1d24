/*
 * Loads a module page in the background. Unless the page is busy, it marks loading, fetches the
 * page data and stores it, then reads the stored status. A failing status is posted to the UI
 * thread; otherwise the content is shown and the progress dialog is closed. Any exception resets
 * loading, closes the progress dialog and posts an error dialog offering retry.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ModulePageView;

/** 获取模块信息的线程 */
public final class ModuleLoadTask implements Runnable
{
	final ModulePageView view;

	public ModuleLoadTask(ModulePageView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void run()
	{
		try	{
			// 开始获取信息
			if (!ModulePageView.isBusy(view))
			{
				// 获取页面
				ModulePageView.setLoading(view, true);
				// The data must be stored here before the checks below, because they read it back
				// through getData.
				ModulePageView.setResult(view, AddressService.fetchPage(ModulePageView.getContext(view), ModulePageView.getBaseUrl(view), ModulePageView.getParams(view)));
				
				// 错误
				if (!ModulePageView.getData(view).result.success)
				{
					JsonStatusParser result = ModulePageView.getData(view).result;
					ModulePageView.getUiHandler(view).post(new ModuleResultPoster(this, result));
				}else{
					// 初始刷新页面内容
					ModulePageView.showContent(view);
					ModulePageView.getProgressDialog(view).dismiss();
				}
			}
		}catch(Exception e)	{
			e.printStackTrace();
			// Loading is reset so that a retried task starts from a non-loading state.
			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getUiHandler(view).post(new ModuleErrorDialog(this, e));
		}
	}
}
