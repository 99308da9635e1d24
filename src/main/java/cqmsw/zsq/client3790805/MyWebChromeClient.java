package cqmsw.zsq.client3790805;

import android.webkit.WebChromeClient;

/**
 * The app's web chrome client; it keeps the client it was built on.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}
}
