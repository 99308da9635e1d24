/*
 * Shows a failed logistics query's status message in the logistics view's alert, reaching both the
 * view and the result through the LogisticParseTask that created it.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopLogisticView;

final class LogisticErrorTask implements Runnable {

	LogisticErrorTask(LogisticParseTask logisticparsetask) {
		parent = logisticparsetask;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showAlert(parent.parent.listener.view,
				WeShopLogisticView.getActivity(parent.parent.listener.view),
				parent.result.status.message);
	}

	private LogisticParseTask parent;
}
