/*
 * Dismisses the owner's progress dialog and shows the update message in a dialog built on the
 * owner's activity, offering a download only when a URL is given.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.R;

final class UpdateSuccessTask implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String url;

	UpdateSuccessTask(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		task.owner.dialog.dismiss();
		// Final so the anonymous button listener below can capture it.
		final OptionListActivity activity = task.owner.adapter.activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.notify_string)
			.setMessage(message);
		// An empty url gives a single OK button that just closes; otherwise an update button opens
		// url in whatever app handles ACTION_VIEW, and a cancel button closes the dialog.
		if (url.equals("")) {
			builder.setPositiveButton(R.string.ok_string, null);
		} else {
			builder.setPositiveButton(R.string.update_ok_string, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}).setNegativeButton(R.string.update_cancel_string, null);
		}
		builder.show();
	}
}
