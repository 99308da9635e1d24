/*
 * When the button is tapped, reloads the web view reached through the task's loader and its
 * activity.
 */
package unnamed;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	private WebViewInitTask task;

	RefreshClickListener(WebViewInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		task.loader.activity.webView.reload();
	}
}
