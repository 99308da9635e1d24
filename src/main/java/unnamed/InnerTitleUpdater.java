/*
 * Runnable that sets the header title back to the web view's OrgTitle, passing null as the second
 * argument.
 */
package unnamed;

final class InnerTitleUpdater implements Runnable {
	private InnerWebViewClient client;

	InnerTitleUpdater(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.webView.context.setHeaderTitle(client.webView.OrgTitle, null);
	}
}
