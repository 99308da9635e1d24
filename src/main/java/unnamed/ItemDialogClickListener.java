package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ItemDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	private ActionView view;
	private JsonStatusParser data;
	private CharSequence items[];

	public ItemDialogClickListener(ActionView actionView,
			JsonStatusParser jsonstatusparser,
			CharSequence ascharsequence[]) {
		view = actionView;
		data = jsonstatusparser;
		items = ascharsequence;
	}

	/**
	 * Index below actions.size() routes that action; equal to it retries unless hideRetry; the
	 * last item finishes. E.g. 2 actions, 4 items: 0–1 route, 2 retries, 3 finishes.
	 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i < data.actions.size()) {
			ActionRouter.route(ActionView.getHostActivity(view),
					(ActionItem) data.actions.get(i), null);
		} else if ((i == data.actions.size()) && (!data.hideRetry)) {
			ActionView.getProgressDialog(view).show();
			(new Thread(ActionView.getLoadTask(view)))
					.start();
		} else if (i == items.length - 1) {
			ActionView.getHostActivity(view).finish();
		}
	}
}
