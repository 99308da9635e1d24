/*
 * Closes the menu bar it was built with whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.BaseMenuBar;

public final class MenuBarCloseListener implements View.OnClickListener {

	private BaseMenuBar menuBar;

	public MenuBarCloseListener(BaseMenuBar basemenubar) {
		menuBar = basemenubar;
	}

	@Override
	public final void onClick(View view) {
		menuBar.close();
	}
}
