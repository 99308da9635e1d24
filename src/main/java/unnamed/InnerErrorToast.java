/*
 * Runnable that shows a long toast joining the errorData string and the given description, using
 * the context held by the client's web view.
 */
package unnamed;

import android.widget.Toast;

final class InnerErrorToast implements Runnable {
	private InnerWebViewClient client;
	private String description;

	InnerErrorToast(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.webView.context, client.webView.context.getString(R.string.errorData) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
}
