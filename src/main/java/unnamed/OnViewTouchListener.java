package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a screen's content. */
public interface OnViewTouchListener {
	void onViewTouch(MotionEvent event);
}
