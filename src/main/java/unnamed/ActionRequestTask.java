/*
 * Sends an action item's URL to the server and reports back on the main looper. On success the
 * callback's onRefresh runs. The server's message, or the load-failed text on any exception, is
 * then shown as a toast when it is non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Sends an action's URL to the server; on success tells the callback, otherwise shows the
 * server's message.
 */
public final class ActionRequestTask implements Runnable {
	private Context context;
	private ActionItem item;
	private ActionCallback callback;

	public ActionRequestTask(Context context, ActionItem item, ActionCallback callback) {
		this.context = context;
		this.item = item;
		this.callback = callback;
	}

	@Override
	public final void run() {
		String message;
		try {
			// A URL starting with "/" is resolved against the item's own server host; any other
			// URL is used as given, and the common parameters are appended in both cases.
			String url = item.url.startsWith("/") ? UrlBuilder.getBaseUrl(context, item.serverHost) + item.url : item.url;
			final JsonStatusParser status = new JsonStatusParser(HttpClient.request(context,
					url + UrlBuilder.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
			// A null callback is allowed; the status message is still shown.
			if (status.success && callback != null) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callback.onRefresh();
					}
				});
			}
			message = status.message;
		} catch (Exception e) {
			message = context.getString(R.string.load_failed_string);
		}
		final String text = message;
		// An empty message shows no toast, so a success without a message stays silent.
		if (text != null && text.length() > 0) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
