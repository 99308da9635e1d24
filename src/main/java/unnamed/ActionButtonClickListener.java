/*
 * Opens a profile button's action through ActionRouter, using the bind task's activity and no
 * popup arguments.
 */
package unnamed;

import android.view.View;

/**
 * Runs the action of a profile's action button.
 */
final class ActionButtonClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private ButtonItem item;

	ActionButtonClickListener(PersonDetailBindTask task, ButtonItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionRouter.route(task.activity, item.action, null);
	}
}
