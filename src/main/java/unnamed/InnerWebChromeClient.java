/*
 * Handles page requests that need the user: file uploads, script alerts and location access. Each
 * file chooser variant stores the page's upload callback in the InnerWebView's mUploadMessage and
 * starts a system chooser with request code 1 from that view's context, so the answer comes back
 * through that activity's result. All other behaviour comes from MyWebChromeClient, which receives
 * the wrapped client.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.MyWebChromeClient;
import cqmsw.zsq.client3790805.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

	private InnerWebView webView;

	public InnerWebChromeClient(InnerWebView aWebView, WebChromeClient aClient) {
		super(aClient);
		webView = aWebView;
	}

	@TargetApi(7)
	@Override
	public final void openFileChooser(
			@SuppressWarnings("rawtypes") ValueCallback aUploadMsg, String aAcceptType,
			String aCapture) {
		// Replaces any pending callback unconditionally and offers only images.
		webView.mUploadMessage = aUploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(
				Intent.createChooser(i, webView.context.getString(R.string.file_chooser_title)),
				1);
	}

	@TargetApi(7)
	@Override
	public final void openFileChooser(
			@SuppressWarnings("rawtypes") ValueCallback aUploadMsg,
			String aAcceptType) {
		webView.mUploadMessage = aUploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i,
										webView.context.getString(R.string.file_chooser_title)), 1);
	}


	@SuppressWarnings("rawtypes")
	@Override
	public final void openFileChooser(ValueCallback aUploadMsg) {
		// Opens a chooser only when no callback is pending, so a repeated request is ignored; any
		// MIME type is offered.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = aUploadMsg;
			Intent anIntent;
			anIntent = new Intent(Intent.ACTION_GET_CONTENT);
			anIntent.addCategory(Intent.CATEGORY_OPENABLE);
			anIntent.setType("*/*");
			webView.context.startActivityForResult(
					Intent.createChooser(anIntent,
										webView.context.getString(R.string.any_file_chooser_title)),
					1);
		}
	}


	@Override
	public final boolean onJsAlert(WebView aWebView, String aUrl, String aMessage,
			final JsResult aResult) {

		final AlertDialog.Builder anAlertDialog;

		anAlertDialog = new AlertDialog.Builder(MyApplication.context)
		.setTitle(R.string.app_title)
		.setMessage(aMessage)
		.setNegativeButton(R.string.exit_string,
				new JsAlertCloseListener(this));

		anAlertDialog.setCancelable(true);
		anAlertDialog.create();
		anAlertDialog.show();
		// The script result is cancelled at once, not when the dialog closes, so the page's script
		// does not wait for the user; returning true keeps the WebView from showing its own alert.
		aResult.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String aOrigin,
			final GeolocationPermissions.Callback aCallback) {

		new AlertDialog.Builder(MyApplication.context)
		.setTitle(R.string.app_title)
		.setMessage(aOrigin + " 请求获取您的位置信息")
		.setPositiveButton(R.string.ok_string,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface aDialog, int aWhich) {
						// The false last argument grants access without having the WebView
						// remember the choice.
						aCallback.invoke(aOrigin, true, false);
					}
				})
		.setNegativeButton(R.string.cancel_string,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface aDialog, int aWhich) {
						aCallback.invoke(aOrigin, false, false);
					}
				})
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface aDialog) {
						// Dismissing the dialog counts as a refusal, so the callback is still
						// answered.
						aCallback.invoke(aOrigin, false, false);
					}
				})
		.setCancelable(true)
		.show();

		// The superclass prompt runs right after the dialog is shown, before the user has chosen.
		super.onGeolocationPermissionsShowPrompt(aOrigin, aCallback);
	}

}
