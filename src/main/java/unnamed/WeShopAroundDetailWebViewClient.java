/*
 * Controls navigation in the shop detail web view: load errors are posted as
 * WeShopAroundDetailErrorToast to the view's main handler, SSL errors cancel the load, images are
 * unblocked and cookies synced after each page, and each URL is checked before the WebView may
 * load it.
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

import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

import java.util.List;

public final class WeShopAroundDetailWebViewClient extends WebViewClient {

	/**
	 * Read by WeShopAroundDetailErrorToast to reach the activity.
	 */
	final WeShopAroundDetailView detailView;

	public WeShopAroundDetailWebViewClient(WeShopAroundDetailView aDetailView) {
		super();
		detailView = aDetailView;
	}

	@Override
	public final void onReceivedError(@SuppressWarnings("unused") WebView aView,
									int errorCode,
									String description,
									@SuppressWarnings("unused") String failingUrl) {
		WeShopAroundDetailView.getMainHandler(detailView).post(new WeShopAroundDetailErrorToast(this, description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(@SuppressWarnings("unused") WebView view,
									SslErrorHandler handler,
									@SuppressWarnings("unused") SslError error) {
		handler.cancel(); // Reject pages with invalid SSL certificates
	}

	@Override
	public final void onPageFinished(WebView view, String aUrl) {
		view.getSettings().setBlockNetworkImage(false);

		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, aUrl);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView aWebView, String aUrl) {

		boolean retValue = true;

		// Resolved before branching, so resolve runs even for the redirect prefix.
		UrlAction action = AddressService.resolve(WeShopAroundDetailView.getActivity(detailView), aUrl);
		if(aUrl.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(aUrl);
			Intent intent =new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> resolves =
				WeShopAroundDetailView.getActivity(detailView).getPackageManager().queryIntentActivities(intent, 0);
			for (ResolveInfo info : resolves) {
				// Only an activity from one fixed package is started; if none matches, nothing is
				// launched.
				if(info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
					break;
				}
			}
			// False lets the WebView load the URL itself as well.
			retValue = false;
		} else if(action.isExternal) {
			super.shouldOverrideUrlLoading(aWebView, aUrl);
			retValue = false;
		} else if(action.type == UrlActionType.ACTIONGROUP) {
			int actionId = Integer.parseInt(action.value);
			AddressService.resolve(WeShopAroundDetailView.getActivity(detailView), "actionitems:" + actionId);
		}

		// True, the result for action groups and unhandled actions, keeps the WebView from loading
		// the URL; an action group with value 7 resolves actionitems:7 instead.
		return retValue;
	}
}
