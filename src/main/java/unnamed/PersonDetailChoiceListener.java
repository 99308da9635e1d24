/*
 * Handles a choice from a list dialog: indices below the action count route that action, the next
 * index reloads the page on a new thread unless retry is hidden, and other indices change nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

/** 
 * 选项点击事件
*/
public final class PersonDetailChoiceListener implements DialogInterface.OnClickListener {
	//定义外部类
	private PersonDetailPageView view;
	private JsonStatusParser data;
	private Context context;
	private CharSequence[] items ;
	//构造方法
	public PersonDetailChoiceListener(PersonDetailPageView view,JsonStatusParser data,Context context,CharSequence[] items){
		this.view=view;
        this.data=data;
        this.context=context;
        this.items=items;
	}
	/**
	 * E.g. with 3 actions: 0 to 2 route an action, 3 reloads only when hideRetry is false, 4 or
	 * more are ignored.
	 */
	@Override
	public final void onClick(DialogInterface dlg, int item) {
		// 判断点击的是哪一个
		if (item < data.actions.size()) {
			// 得到对应的动作
			ActionItem action = (ActionItem) data.actions.get(item);
			// 动作解释
			ActionRouter.route(context, action, null);
		}
		// 重新下载
		else if (item == data.actions.size() && data.hideRetry == false) {
			new Thread(PersonDetailPageView.getLoadTask(view)).start();
		}
		else {
			CharSequence[] choices = this.items;
		}
	}
}
