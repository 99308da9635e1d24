package unnamed;

import android.view.animation.Animation;

/**
 * Ends the category panel's hide transition: the panel counts as hidden again.
 */
final class HideAnimationListener implements Animation.AnimationListener {
	private CategoryPanelLayout panel;

	HideAnimationListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		panel.shown = false;
		panel.animating = false;
	}
}
