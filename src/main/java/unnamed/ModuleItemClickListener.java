/*
 * Handles a choice in the module's item list. An index inside the action list routes that action.
 * The entry just past the list starts another refresh, unless the result hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ModulePageView;

/** 模块项目点击事件监听器 */
public final class ModuleItemClickListener implements DialogInterface.OnClickListener
{
	private ModulePageView view;
	private JsonStatusParser result;
	private Context context;
	private CharSequence[] items;
	
	public ModuleItemClickListener(ModulePageView pageView, JsonStatusParser status, Context ctx, CharSequence[] source)
	{
		view = pageView;
		result = status;
		context = ctx;
		items = source;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Dialog indexes map one to one onto actions. For example, with 3 actions, indexes 0 to 2
		// route their action and index 3 refreshes.
		if (which < result.actions.size())
		{
			ActionRouter.route(context, (ActionItem)result.actions.get(which), null);
		}
		// 点击列表之后的一项且未到末尾时继续加载更多
		else if (which == result.actions.size() && !result.hideRetry)
		{
			// Started on its own thread, as in the retry listener.
			new Thread(ModulePageView.getRefreshTask(view)).start();	
		}else{
			CharSequence[] items = this.items;
		}
	}
}
