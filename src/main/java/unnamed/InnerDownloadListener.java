/*
 * Intercepts downloads started in a web view and asks the user first: onDownloadStart shows a
 * dialog whose confirm button hands the download URL to InnerDownloadPositiveListener and whose
 * cancel button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener {

	/**
	 * The web view argument is accepted but not kept.
	 */
	public InnerDownloadListener(@SuppressWarnings("unused") InnerWebView aWebView) {
		// Do nothing.
	}

	@Override
	public final void onDownloadStart(final String aUrl,
								final String userAgent,
								final String contentDisposition,
								final String mimetype,
								final long contentLength) {

		new AlertDialog.Builder(MyApplication.context)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.app_title)
		.setMessage(R.string.download_prompt_message)
		.setPositiveButton(R.string.ok_string,
				new InnerDownloadPositiveListener(this, aUrl))
		.setNegativeButton(R.string.cancel_string,
				new DownloadCancelListener(this))
		.show();

	}

}
