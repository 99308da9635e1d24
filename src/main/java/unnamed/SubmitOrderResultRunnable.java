/*
 * Shows the submit result's status message through the order view; SubmitOrderTask posts it to the
 * handler only when submission fails.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

final class SubmitOrderResultRunnable implements Runnable {
	private SubmitOrderTask task;
	private SubmitResult result;

	SubmitOrderResultRunnable(SubmitOrderTask owner, SubmitResult result) {
		task = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(task.owner.view, WeShopOrderSubmitView.getActivity(task.owner.view), this.result.status.message);
	}
}
