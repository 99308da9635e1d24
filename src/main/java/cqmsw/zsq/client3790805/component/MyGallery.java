/*
 * Moves the selection one item forward or back by posting the step to the view's queue, so the
 * change runs on the UI thread whichever thread asks; a step past either end does nothing.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A carousel whose steps may be asked for from any thread. */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		step(1);
	}

	public void scrollToPrevious() {
		step(-1);
	}

	private void step(final int delta) {
		post(new Runnable() {
			@Override
			public void run() {
				int position = getSelectedItemPosition() + delta;
				if (position >= 0 && position < getCount()) {
					setSelection(position, true);
				}
			}
		});
	}
}
