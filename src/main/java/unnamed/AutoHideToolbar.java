package unnamed;

import android.view.View;

/**
 * A toolbar that a touch shows for a while; it hides itself again after three seconds.
 */
public class AutoHideToolbar implements Runnable {
	private View view;

	public AutoHideToolbar(View view) {
		this.view = view;
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
		view.removeCallbacks(this);
		view.postDelayed(this, 3000);
	}

	public void toggle() {
		if (view.getVisibility() == View.VISIBLE) {
			run();
		} else {
			show();
		}
	}

	@Override
	public void run() {
		view.removeCallbacks(this);
		view.setVisibility(View.GONE);
	}
}
