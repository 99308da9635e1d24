/*
 * Colours a file row on touch and restores its striped colour afterwards.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the touched file row until the finger lifts.
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.file_row_touched));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(position % 2 == 1 ? R.color.item_pressed_color : R.color.item_normal_color));
		}
		// Returns false so the row's click handling still receives the event.
		return false;
	}
}
