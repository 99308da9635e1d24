/*
 * Row click listener that starts LocalSettingsActivity from the activity held by the
 * OptionListAdapter that created it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	LocalSettingsClickListener(OptionListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent optionIntent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(optionIntent);
	}

}
