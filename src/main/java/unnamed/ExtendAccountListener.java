/*
 * Dialog button listener that opens ManageAccountActivity with the boolean extra isExtends set to
 * true. It starts the activity from the one reached through the AccountOptionHandler's adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cqmsw.zsq.client3790805.ManageAccountActivity;

final class ExtendAccountListener implements DialogInterface.OnClickListener {
	ExtendAccountListener(AccountOptionHandler owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent passwordIntent = new Intent(this.owner.adapter.activity, ManageAccountActivity.class);
		passwordIntent.putExtra("isExtends", true);
		this.owner.adapter.activity.startActivity(passwordIntent);
	}

	private AccountOptionHandler owner;
}
