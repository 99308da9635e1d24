package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

/**
 * Confirms each download with a dialog. Only the positive listener gets the URL.
 */
public final class WeShopAroundDetailDownloadListener implements DownloadListener {

	/**
	 * The detail view argument is accepted but not kept.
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

		new AlertDialog.Builder(MyApplication.context)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(2131165373)
		.setPositiveButton(2131165221,
				new WeShopAroundDetailDownloadPositiveListener(this, aUrl))
		.setNegativeButton(2131165222,
				new WeShopAroundDetailDownloadNegativeListener(this))
		.show();

	}

}
