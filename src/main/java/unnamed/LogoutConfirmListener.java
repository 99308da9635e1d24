/*
 * Confirms logout by showing the activity's shared progress dialog, then runs LogoutTask on a new
 * thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	LogoutConfirmListener(LogoutOptionHandler owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(owner.adapter.activity).show();
		new Thread(new LogoutTask(this)).start();
	}

	final LogoutOptionHandler owner;
}
