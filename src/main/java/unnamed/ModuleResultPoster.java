/*
 * Runnable posted to the UI thread that passes a failed module status to the page's showResult,
 * using the page's context.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ModulePageView;

/** 模块页面结果不正常时交给页面显示 */
final class ModuleResultPoster implements Runnable
{
	private ModuleLoadTask loader;
	private JsonStatusParser result;
	
	ModuleResultPoster(ModuleLoadTask task, JsonStatusParser info)
	{
		loader = task;
		result = info;
	}
	
	@Override
	public final void run()
	{
		loader.view.showResult(ModulePageView.getContext(loader.view), result);
	}
}
