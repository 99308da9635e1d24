/*
 * Passes the failure status from ActionLoadTask to the view's showStatus, then marks the view
 * ready, so ready is set only after the status is shown.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ActionView;

final class ActionResultPoster implements Runnable {

	private ActionLoadTask owner;
	private JsonStatusParser result;

	ActionResultPoster(ActionLoadTask actionLoadTask,
			JsonStatusParser jsonstatusparser) {
		owner = actionLoadTask;
		result = jsonstatusparser;
	}

	@Override
	public final void run() {
		owner.actionView.showStatus(result);
		ActionView.setReady(owner.actionView, Boolean.valueOf(true));
	}
}
