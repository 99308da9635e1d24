/*
 * Runnable that shows a long toast on the detail view's activity: the page error text, a colon and
 * the message, so a message of timeout ends in ": timeout".
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

final class WeShopAroundDetailErrorToast implements Runnable {

	private WeShopAroundDetailWebViewClient client;
	private String message;

	WeShopAroundDetailErrorToast(WeShopAroundDetailWebViewClient aClient, String aMessage) {
		client = aClient;
		message = aMessage;
	}

	@TargetApi(8)
	@Override
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getActivity(client.detailView),
						WeShopAroundDetailView.getActivity(client.detailView).getString(R.string.around_page_error) + ": "
							+ message,
						Toast.LENGTH_LONG).show();
	}
}
