/*
 * Handles the retry button of ActionErrorHandler's dialog by showing the progress dialog again and
 * running the view's load task on a new thread; each tap starts another thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ActionView;

final class RetryClickListener implements
		android.content.DialogInterface.OnClickListener {

	private ActionErrorHandler owner;

	RetryClickListener(ActionErrorHandler actionErrorHandler) {
		owner = actionErrorHandler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ActionView.getProgressDialog(owner.owner.actionView).show();
		(new Thread(ActionView.getLoadTask(owner.owner.actionView)))
				.start();
	}
}
