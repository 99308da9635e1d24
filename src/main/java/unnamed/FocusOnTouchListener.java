/*
 * Makes a view take focus when a touch goes down or comes up, and still lets the view handle the
 * touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.main;

/**
 * 视图启用焦点
 *
 */
public final class FocusOnTouchListener implements View.OnTouchListener {

    /**
     * @param _activity  上下文对象
     */
    public FocusOnTouchListener(main _activity) {
    }
    
	/** 
	 * {@inheritDoc}
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP request focus, and only if the view lacks it; other
		// actions do nothing.
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if(!v.hasFocus()){
					v.requestFocus();
				}
		}
		// Returning false leaves the event for the view's own handling, such as clicks.
		return false;
	}
}
