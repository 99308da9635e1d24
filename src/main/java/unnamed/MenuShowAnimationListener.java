/*
 * Tracks the menu bar's open animation. The animating flag is raised when the animation starts,
 * and when it ends the bar is marked open and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cqmsw.zsq.client3790805.view.BaseMenuBar;

public final class MenuShowAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar basemenubar) {
		menuBar = basemenubar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Open is set only after the animation ends, so the bar reports closed while it slides in.
		BaseMenuBar.setOpen(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
}
