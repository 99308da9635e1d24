package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.R;

/**
 * Shows the row pressed while a finger is on it; the click still goes to the row.
 */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;

	OptionTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.color.item_pressed_color);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundResource(R.color.item_normal_color);
		}
		return false;
	}
}
