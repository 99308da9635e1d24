/*
 * Handles the exit button of ActionErrorHandler's dialog by finishing the host activity, reached
 * through the handler's ActionLoadTask and its action view.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ActionView;

final class ErrorDismissListener implements
		android.content.DialogInterface.OnClickListener {

	private ActionErrorHandler owner;

	ErrorDismissListener(ActionErrorHandler actionerrorhandler) {
		owner = actionerrorhandler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ActionView.getHostActivity(owner.owner.actionView).finish();
	}
}
