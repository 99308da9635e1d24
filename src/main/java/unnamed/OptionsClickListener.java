/*
 * Opens OptionListActivity from ItemAdapter's settings row, passing isExtends as true and
 * HideAccount copied from the activity config at the moment of the tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.main;

final class OptionsClickListener implements View.OnClickListener {

	private ItemAdapter adapter;

	OptionsClickListener(ItemAdapter itemadater) {
		adapter = itemadater;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount",
				main.getConfig(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}
}
