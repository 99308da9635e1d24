/*
 * Highlights the selected grid cell with grid_selected_color, and paints the previously selected
 * cell with item_pressed_color when the selection moves or is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridSelectionListener implements AdapterView.OnItemSelectedListener {
	private CListGridView grid;
	private View selectedView;
	private int selectedColor;

	public GridSelectionListener(CListGridView grid) {
		this.grid = grid;
		// Before any selection the stored colour is 0, but it is only applied once selectedView is
		// set, by which point it holds item_pressed_color.
		this.selectedColor = 0;
		this.selectedView = null;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (this.selectedView != null)
				this.selectedView.setBackgroundColor(this.selectedColor);
			this.selectedColor = this.grid.getResources().getColor(R.color.item_pressed_color);
			this.selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(R.color.grid_selected_color));
		} catch (Exception e) {
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		if (this.selectedView != null)
			this.selectedView.setBackgroundColor(this.selectedColor);
	}
}
