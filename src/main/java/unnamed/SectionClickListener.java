/*
 * Opens the section's first item through ActionView.openAction with the extras of the view's
 * current response; the section must hold at least one item.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

public final class SectionClickListener implements View.OnClickListener {

	private ActionView view;
	private MenuSection section;

	public SectionClickListener(ActionView actionView,
			MenuSection menusection) {
		view = actionView;
		section = menusection;
	}

	@Override
	public final void onClick(View v) {
		ActionView.openAction(view, ActionView.getHostActivity(view),
				(ActionItem) section.items.get(0),
				ActionView.getResponse(view).extras);
	}
}
