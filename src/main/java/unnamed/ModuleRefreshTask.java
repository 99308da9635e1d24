/*
 * Displays the module page's loaded data. Non-empty HTML goes into the web view. Otherwise the
 * placeholder is shown, given the data's background color when one is set, and filled from the
 * data's URL when there is one. The page listener is then told the load finished. onRefreshDone
 * runs on both paths.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.ModulePageView;

/** 显示模块内容的Runnable */
public final class ModuleRefreshTask implements Runnable
{
	private ModulePageView view;
	
	public ModuleRefreshTask(ModulePageView pageView)
	{
		view = pageView;
	}
	
	@Override
	public final void run()
	{
		// 处理Html显示
		if (!ModulePageView.getData(view).html.equals(""))
		{
			ModulePageView.getPlaceholder(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// The base URL comes from UrlBuilder with an empty path, so relative links in the HTML
			// resolve against it.
			ModulePageView.getWebView(view).loadDataWithBaseURL(UrlBuilder.getBaseUrl(ModulePageView.getContext(view), ""),
				ModulePageView.getData(view).html, "text/html", "utf-8", "");
		}else{
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getPlaceholder(view).setVisibility(View.VISIBLE);
			// A color of 0 counts as unset, so the placeholder keeps its current background.
			if (ModulePageView.getData(view).backgroundColor != 0)
				ModulePageView.getPlaceholder(view).setBackgroundColor(ModulePageView.getData(view).backgroundColor);
			// 加载指定地址
			if (ModulePageView.getData(view).url != null && !ModulePageView.getData(view).url.equals(""))
				new UrlLoadTask(ModulePageView.getContext(view), ModulePageView.getPlaceholder(view), ModulePageView.getData(view).url).execute();
			
			// 展示结束
			ModulePageView.getListener(view).onLoad(ModulePageView.getData(view), ModulePageView.getContext(view));
			// The listener call and the loading reset happen only on this placeholder path.
			ModulePageView.setLoading(view, false);
		}
		
		ModulePageView.onRefreshDone(view);
	}
}
