/*
 * Loads the action view's request through AddressService on whatever thread runs it, stores the
 * response on the view and dismisses the progress dialog on every path. A failed status goes to
 * ActionResultPoster and an exception goes to ActionErrorHandler, both posted through the view's
 * handler; a successful status shows the content directly and marks the view ready.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ActionLoadTask implements Runnable {

	final ActionView actionView;

	public ActionLoadTask(ActionView actionView2) {
		actionView = actionView2;
	}

	@Override
	public final void run() {
		try {
			ActionView.setResponse(actionView, AddressService.load(ActionView.getHostActivity(actionView),
					ActionView.getRequest(actionView).url, ActionView.getRequest(actionView).type,
					ActionView.getRequest(actionView).actionParam, ActionView.getRequest(actionView).extra,
					ActionView.getRequest(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			if (!ActionView.getResponse(actionView).status.success) {
				JsonStatusParser jsonstatusparser = ActionView.getResponse(actionView).status;
				actionView.handler.post(new ActionResultPoster(this,
						jsonstatusparser));
			} else {
				ActionView.showContent(actionView);
				ActionView.setReady(actionView, Boolean.valueOf(true));
			}
		} catch (Exception exception) {
			// Dismissed here as well, so the dialog is closed when the load or any step after it
			// throws.
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ActionErrorHandler(this, exception));
		}
	}
}
