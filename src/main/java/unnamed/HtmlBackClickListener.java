/*
 * On a tap, moves the web view one page back in its history; when there is no earlier page, it
 * does nothing.
 */
package unnamed;

import android.view.View;

final class HtmlBackClickListener implements View.OnClickListener {
	private WebViewInitTask task;

	HtmlBackClickListener(WebViewInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.loader.activity.webView.canGoBack()) {
			task.loader.activity.webView.goBack();
		}
	}
}
