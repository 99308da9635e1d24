/*
 * Handles the reload row by calling onReload on the menu bar's callback; when no callback is set,
 * the tap does nothing.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {

	private MenuAdapter adapter;

	MenuCallbackClickListener(MenuAdapter menuadapter) {
		adapter = menuadapter;
	}

	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getMenuCallback(adapter.menuBar) != null)
			BaseMenuBar.getMenuCallback(adapter.menuBar).onReload();
	}
}
