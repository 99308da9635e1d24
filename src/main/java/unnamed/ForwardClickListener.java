/*
 * Moves the activity's web view one page forward on click, doing nothing when its history has no
 * forward entry.
 */
package unnamed;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
	private WebViewInitTask task;

	ForwardClickListener(WebViewInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.loader.activity.webView.canGoForward()) {
			task.loader.activity.webView.goForward();
		}
	}
}
