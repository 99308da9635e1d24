package unnamed;

import android.view.MotionEvent;

public interface OnViewTouchListener {
	void onViewTouch(MotionEvent event);
}
