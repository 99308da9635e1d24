package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks a row of the full list while it is pressed, then gives back its own colour. */
final class ItemTouchListener implements View.OnTouchListener {
	private DetailListAdapter adapter;
	private int position;

	ItemTouchListener(DetailListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.grid_selected_color));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? R.color.item_pressed_color : R.color.item_normal_color));
		}
		return false;
	}
}
