package unnamed;

import android.view.View;

/**
 * A tap on the shade beside the category list closes the panel.
 */
final class PanelCloseClickListener implements View.OnClickListener {
	private CategoryPanelLayout panel;

	PanelCloseClickListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.hide();
	}
}
