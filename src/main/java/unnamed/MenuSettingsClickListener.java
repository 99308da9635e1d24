/*
 * Closes the menu bar, then opens OptionListActivity from the adapter's activity with the boolean
 * extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.OptionListActivity;

final class MenuSettingsClickListener implements View.OnClickListener {

	private MenuAdapter adapter;

	MenuSettingsClickListener(MenuAdapter menuadapter) {
		adapter = menuadapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.close();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
