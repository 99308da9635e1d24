/*
 * Turns gestures on a LayoutRelative into lock state and touch callbacks, acting only while the
 * view is both enabled and interactive.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cqmsw.zsq.client3790805.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener{
	private LayoutRelative relative;
	
	public LayoutRelativeGestureListener(LayoutRelative relative) {
		super();
		this.relative = relative;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// A press locks the view, and onScroll forwards moves to the view's listener only while it
		// is unlocked.
		if(relative.enabled && relative.interactive)
			LayoutRelative.setLocked(relative, true);
		
		return super.onDown(e);
	}


	@Override
	public final boolean onScroll(MotionEvent e1,MotionEvent e2, float distanceX,float distanceY) {
		if (e1 != null && e2 != null && relative.enabled && relative.interactive) {
			if(!LayoutRelative.isLocked(relative))
				if (LayoutRelative.getListener(relative) != null)
					LayoutRelative.getListener(relative).onViewTouch(e2);


			// Claims a rightward drag with little vertical change: going from (100, 50) to (140,
			// 53) gives -40 and 3, so it returns true.
			if (e1.getX() - e2.getX() < 0 && Math.abs(e1.getY() - e2.getY()) < 6) {
				return true;
			}
		}
		return false;
	}
}
