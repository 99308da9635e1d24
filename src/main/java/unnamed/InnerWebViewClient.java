/*
 * Steers navigation in an InnerWebView: visited URLs go onto its historyback stack, the page title
 * is stored after each load, load errors become toasts posted to its handler, and each URL is
 * checked before the WebView may load it. SSL errors always cancel the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cqmsw.zsq.client3790805.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {

	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView aWebView) {
		super();
		webView = aWebView;
	}

	@Override
	public final void onReceivedError(@SuppressWarnings("unused") WebView aView,
									int errorCode,
									String description,
									@SuppressWarnings("unused") String failingUrl) {
		webView.mHandler.post(new InnerErrorToast(this, description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(@SuppressWarnings("unused") WebView view,
									SslErrorHandler handler,
									@SuppressWarnings("unused") SslError error) {
		handler.cancel(); // Reject pages with invalid SSL certificates
	}

	@Override
	public final void doUpdateVisitedHistory(WebView aWebView, String aUrl, boolean isReload) {
		// URLs containing Jump.aspx? under the app's base URL are kept out of the history stack;
		// every other URL is pushed, reloads included.
		if (aUrl.indexOf("Jump.aspx?") >= 0
				&& aUrl.startsWith(UrlBuilder.getBaseUrl(aWebView.getContext(), ""))) {
			// Do nothing;
		} else {
			// URLをプッシュ
			webView.historyback.push(new HistoryEntry(aUrl, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String aUrl) {
		view.getSettings().setBlockNetworkImage(false);
		// 必ずタイトルを更新する
		webView.OrgTitle = view.getTitle();
		// A missing page title becomes an empty string before InnerTitleUpdater is posted.
		if (webView.OrgTitle == null) {
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new InnerTitleUpdater(this));

		// Flushes the session cookies to persistent storage after each page.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, aUrl);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView aWebView, String aUrl) {

		boolean retValue = true;

		// The URL is resolved before any branch is taken, so resolve runs even for the redirect
		// prefix.
		UrlAction action = AddressService.resolve(webView.context, aUrl);
		if(aUrl.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(aUrl);
			Intent intent =new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> resolves =
				webView.context.getPackageManager().queryIntentActivities(intent, 0);
			for (ResolveInfo info : resolves) {
				if(info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			// Returning false lets the WebView load this URL too, whether or not the matching app
			// was started.
			retValue = false;
		} else if(action.isExternal) {
			super.shouldOverrideUrlLoading(aWebView, aUrl);
			retValue = false;
		} else if(action.type == UrlActionType.ACTIONGROUP) {
			int actionId = Integer.parseInt(action.value);
			AddressService.resolve(webView.context, "actionitems:" + actionId);
		}

		// Any path that leaves true, including action groups, keeps the WebView from loading the
		// URL; an action group with value 12 resolves actionitems:12 instead.
		return retValue;
	}
}
