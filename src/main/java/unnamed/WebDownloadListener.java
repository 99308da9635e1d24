/*
 * Shows an OK/Cancel dialog when the web view starts a download. OK sends the URL in an
 * ACTION_VIEW intent, so another app on the device handles the file; Cancel only closes the
 * dialog. The activity is reached through the task's loader, which must be set before a download
 * starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Asks before a download of the HTML mode's page; OK hands the file's address to the device.
 */
final class WebDownloadListener implements DownloadListener {
	private WebViewInitTask task;

	WebDownloadListener(WebViewInitTask task) {
		this.task = task;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(task.loader.activity).setIcon(R.drawable.icon).setTitle(R.string.app_title)
				.setMessage(R.string.download_prompt_message)
				.setPositiveButton(R.string.ok_string, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only url reaches the intent; the user agent, disposition, MIME type and
						// length go unused.
						task.loader.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				})
				.setNegativeButton(R.string.cancel_string, null).show();
	}
}
