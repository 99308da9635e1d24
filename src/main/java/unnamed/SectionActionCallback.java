/*
 * When the gallery load finishes, hands the section's action to the host activity's performAction
 * with a null second argument; a section without an action is skipped.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ActionView;

public final class SectionActionCallback implements GalleryLoadListener {

	private ActionView view;
	private MenuSection section;

	public SectionActionCallback(ActionView actionView,
			MenuSection menusection) {
		view = actionView;
		section = menusection;
	}

	@Override
	public final void onLoad() {
		if (section.action != null) {
			ActionView.getHostActivity(view).performAction(section.action, null);
		}
	}
}
