package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cqmsw.zsq.client3790805.HtmlModeActivity;

/**
 * The HTML mode page's client: the loading icon while a page loads, its images once it has, and
 * its app links opened as the app's screens.
 */
final class WebClientListener extends WebViewClient {
	private WebViewInitTask task;

	WebClientListener(WebViewInitTask task) {
		this.task = task;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		HtmlModeActivity.getLoadingIcon(task.loader.activity).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		HtmlModeActivity.getLoadingIcon(task.loader.activity).setVisibility(View.GONE);
		task.loader.activity.currentUrl = url;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction action = AddressService.resolve(task.loader.activity, url);
		if (action.type == UrlActionType.ACTIONGROUP) {
			AddressService.resolve(task.loader.activity, "actionitems:" + Integer.parseInt(action.value));
		}
		return !action.isExternal;
	}
}
