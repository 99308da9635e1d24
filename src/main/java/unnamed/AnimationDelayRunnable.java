package unnamed;

import android.view.View;

/**
 * Shows the shade beside the category list once the list has slid in.
 */
final class AnimationDelayRunnable implements Runnable {
	private PanelAnimationListener listener;

	AnimationDelayRunnable(PanelAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.panel.emptyHint.setVisibility(View.VISIBLE);
	}
}
