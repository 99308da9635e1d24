/*
 * Closes the page's activity when the error dialog's button is pressed, reaching the page view
 * through the dialog's task.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

/**
 * 关闭页面
 */
final class PersonDetailFinishListener implements DialogInterface.OnClickListener {
	//定义外部类
	private PersonDetailErrorDialog outer;
	PersonDetailFinishListener(PersonDetailErrorDialog outer){
		this.outer=outer;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 关闭页面
		PersonDetailPageView.getActivity(outer.task.view).finish();
	}
}
