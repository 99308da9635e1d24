/*
 * Stacks two empty frames, with secondPage drawn over firstPage; callers fill both. setAnimation
 * plays a 500 ms exit on the first and an entry on the second at the same moment.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Rolls from one headline to the next: firstPage leaves while secondPage comes in.
 */
public class MyRoller extends FrameLayout {
	public FrameLayout firstPage;
	public FrameLayout secondPage;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		firstPage = new FrameLayout(context);
		secondPage = new FrameLayout(context);
		addView(firstPage);
		addView(secondPage);
	}

	/** 1 rolls sideways, 2 fades, anything else rolls upwards. */
	public void setAnimation(int kind) {
		Animation out;
		Animation in;
		if (kind == 2) {
			out = new AlphaAnimation(1, 0);
			in = new AlphaAnimation(0, 1);
		} else {
			// Kind 1 gives x=1, y=0: out ends at -100% of its own width and in starts at +100%, so
			// both slide left; otherwise x=0, y=1 gives the same motion upward.
			float x = kind == 1 ? 1 : 0;
			float y = kind == 1 ? 0 : 1;
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -x,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -y);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, y, Animation.RELATIVE_TO_SELF, 0);
		}
		out.setDuration(500);
		// Only the leaving page keeps its end state, staying off view or faded until its next
		// animation.
		out.setFillAfter(true);
		in.setDuration(500);
		firstPage.startAnimation(out);
		secondPage.startAnimation(in);
	}
}
