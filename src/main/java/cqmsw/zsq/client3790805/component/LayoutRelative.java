package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;
import unnamed.OnViewTouchListener;

/**
 * The sliding page of a BaseActivity. While it is enabled and interactive it takes over a
 * rightward drag from its children and reports the drag's moves to its listener.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean enabled;
	public boolean interactive;
	private boolean locked;
	private OnViewTouchListener listener;
	private final GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	public void setTouchable(boolean touchable) {
		enabled = touchable;
	}

	public void setOnViewTouchListener(OnViewTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return claim(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		claim(event);
		return true;
	}

	/** Feeds the gesture; once a drag is claimed, its next move goes to the listener. */
	private boolean claim(MotionEvent event) {
		if (detector.onTouchEvent(event)) {
			locked = false;
			return true;
		}
		return false;
	}

	public static void setLocked(LayoutRelative layout, boolean value) {
		layout.locked = value;
	}

	public static boolean isLocked(LayoutRelative layout) {
		return layout.locked;
	}

	public static OnViewTouchListener getListener(LayoutRelative layout) {
		return layout.listener;
	}
}
