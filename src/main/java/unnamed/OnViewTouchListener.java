package unnamed;

import android.view.MotionEvent;

/**
 * A touch on a view, reported by the view that owns the listener.
 */
public interface OnViewTouchListener {
	void onViewTouch(MotionEvent event);
}
