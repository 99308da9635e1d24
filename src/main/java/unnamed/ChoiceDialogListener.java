/*
 * Answers a tap in a list dialog by its index. Indexes below the action count route that action.
 * The index just after them starts the page view's load task on a new thread when hideRetry is
 * false, and any other index has no visible effect.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

/**
 * 响应默认菜单和自定义菜单的执行事件
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener
{
	private CommodityDetailPageView view;
	private JsonStatusParser listData;
	private Context context;
	private CharSequence[] items;
	
	public ChoiceDialogListener(CommodityDetailPageView view, JsonStatusParser listData, Context context, CharSequence[] items)
	{
	    this.view = view;
		this.listData = listData;
		this.context = context;
		this.items = items;
	}
	
	/**
	 * With two actions, indexes 0 and 1 route actions and index 2 reloads.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		// 如果是快捷菜单，在此处响应点击事件 
		if (which < listData.actions.size())
		{
			ActionRouter.route(context, (ActionItem) listData.actions.get(which), null);
		}
		else if (which == listData.actions.size() && listData.hideRetry == false)
		{
			// 加载条目
			new Thread(CommodityDetailPageView.getLoadTask(view)).start();
		}
		else
		{
			CharSequence[] items = this.items;
		}
	}
}
