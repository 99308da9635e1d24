/*
 * Handles the home row by closing the menu and starting main with CLEAR_TOP and SINGLE_TOP, so an
 * existing main in the task is brought forward and the activities above it are removed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.main;

final class MenuHomeClickListener implements View.OnClickListener {

	private MenuAdapter adapter;

	MenuHomeClickListener(MenuAdapter menuadapter) {
		adapter = menuadapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.close();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
