/*
 * scrollToTop stores the current scroll offset and a negative step, sets the scrolling flag and
 * sends an empty message to a ScrollHandler built with this view. That handler can reach offset,
 * step and the flag through the static accessors below.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A scroll view that glides back to its top in steps.
 */
public class MyScrollViewTo extends ScrollView {
	private final ScrollHandler handler = new ScrollHandler(this);
	private int offset;
	private int step;
	private boolean scrolling;

	public MyScrollViewTo(Context context) {
		this(context, null);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts the glide from the current position to the top, in about 20 steps. */
	public void scrollToTop() {
		offset = getScrollY();
		// One twentieth of the offset, at least one pixel: 500 gives -25, while 10 gives -1
		// because 10/20 is 0 in integer division.
		step = -Math.max(1, offset / 20);
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A finger put down clears the flag; the event still goes on to normal scrolling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			scrolling = false;
		}
		return super.onTouchEvent(event);
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int value) {
		view.offset = value;
	}

	public static void addOffset(MyScrollViewTo view, int value) {
		view.offset += value;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	public static MyScrollViewTo getTarget(MyScrollViewTo view) {
		return view;
	}
}
