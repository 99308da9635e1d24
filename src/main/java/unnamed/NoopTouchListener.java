/*
 * Touch listener that ignores the grid it is given and returns false, so touches are never
 * consumed and go on to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class NoopTouchListener implements View.OnTouchListener {
	public NoopTouchListener(CListGridView gridView) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
