/*
 * Shows page script alerts in an app dialog whose single button is handled by
 * WeShopAroundDetailJsAlertNegativeListener; all other behaviour comes from MyWebChromeClient.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.MyWebChromeClient;
import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

public final class WeShopAroundDetailChromeClient extends MyWebChromeClient {

	/**
	 * The detail view is accepted but not kept.
	 */
	public WeShopAroundDetailChromeClient(WeShopAroundDetailView aDetailView,
			WebChromeClient aClient) {
		super(aClient);
	}

	@Override
	public final boolean onJsAlert(WebView aWebView, String aUrl, String aMessage,
			final JsResult aResult) {

		final AlertDialog.Builder anAlertDialog;

		anAlertDialog = new AlertDialog.Builder(MyApplication.context)
		.setTitle(R.string.app_title)
		.setMessage(aMessage)
		.setNegativeButton(R.string.exit_string,
				new WeShopAroundDetailJsAlertNegativeListener(this));

		anAlertDialog.setCancelable(true);
		anAlertDialog.create();
		anAlertDialog.show();
		// Cancelling the result at once lets the script continue without waiting for the dialog;
		// returning true suppresses the WebView's own alert.
		aResult.cancel();
		return true;
	}

}
