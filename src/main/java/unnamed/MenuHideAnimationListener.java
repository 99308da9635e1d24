/*
 * Tracks the menu bar's close animation. The animating flag is raised when the animation starts,
 * and when it ends the bar is marked closed and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cqmsw.zsq.client3790805.view.BaseMenuBar;

public final class MenuHideAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar basemenubar) {
		menuBar = basemenubar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Open is cleared only at the end, so the bar still reports open while it slides out.
		BaseMenuBar.setOpen(menuBar, false);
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
