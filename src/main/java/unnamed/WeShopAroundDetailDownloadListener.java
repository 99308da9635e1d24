/*
 * Asks the user before any download in the detail page starts: confirming passes the URL to
 * WeShopAroundDetailDownloadPositiveListener, cancelling goes to
 * WeShopAroundDetailDownloadNegativeListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

public final class WeShopAroundDetailDownloadListener implements DownloadListener {

	/**
	 * The detail view is accepted but not kept.
	 */
	public WeShopAroundDetailDownloadListener(
			@SuppressWarnings("unused") WeShopAroundDetailView aDetailView) {
		// Do nothing.
	}

	@Override
	public final void onDownloadStart(final String aUrl,
								final String userAgent,
								final String contentDisposition,
								final String mimetype,
								final long contentLength) {

		// Only the URL reaches the listeners; user agent, disposition, MIME type and length are
		// not used.
		new AlertDialog.Builder(MyApplication.context)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.app_title)
		.setMessage(R.string.download_prompt_message)
		.setPositiveButton(R.string.ok_string,
				new WeShopAroundDetailDownloadPositiveListener(this, aUrl))
		.setNegativeButton(R.string.cancel_string,
				new WeShopAroundDetailDownloadNegativeListener(this))
		.show();

	}

}
