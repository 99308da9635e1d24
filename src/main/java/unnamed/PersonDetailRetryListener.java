/*
 * Retries loading the person detail page from the error dialog: starts the page's load task on a
 * new thread, then shows its progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	/*
	 * 执行重试
	 */
	private PersonDetailErrorDialog outer;
	PersonDetailRetryListener(PersonDetailErrorDialog outer){
		this.outer=outer;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 下载详情
		new Thread(PersonDetailPageView.getLoadTask(outer.task.view)).start();
		// 显示提示
		PersonDetailPageView.getProgressDialog(outer.task.view).show();
	}
}
