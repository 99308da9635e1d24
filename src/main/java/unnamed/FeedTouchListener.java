/*
 * Swaps a row's background colour on touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.R;

/**
 * Highlights a feed row while it is pressed.
 */
final class FeedTouchListener implements View.OnTouchListener {
	private PersonDetailListAdapter adapter;

	FeedTouchListener(PersonDetailListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The press colour is set on ACTION_DOWN, and ListViewClicked is restored on UP or
			// CANCEL; MOVE and other actions change nothing.
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.item_pressed_color));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.ListViewClicked));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
