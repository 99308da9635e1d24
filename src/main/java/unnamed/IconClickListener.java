/*
 * Handles a tap on the loaded splash icon. With at least one item, it routes the first item,
 * cancels the pending hide runnable and hides the splash view; with no items it does nothing.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.main;

final class IconClickListener implements View.OnClickListener {

	private IconLoadTask owner;

	IconClickListener(IconLoadTask iconloadtask) {
		owner = iconloadtask;
	}

	@Override
	public final void onClick(View view) {
		if (owner.items.size() > 0) {
			ActionRouter.route(owner.owner,
					(ActionItem) owner.items.get(0), null);
			main.getHandler().removeCallbacks(
					main.getHideRunnable(owner.owner));
			main.getSplashView(owner.owner).setVisibility(View.GONE);
		}
	}
}
