/*
 * Fetches an action group by id and opens it. run makes the request on the calling thread and
 * posts every outcome to the main looper. A failed status shows its message, an empty group does
 * nothing, and otherwise the first item is routed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Opens a page's "actionitems:" link: loads the action group from the server and opens its first
 * action, offering the others as the group's popup.
 */
public final class ActionGroupLoadTask implements Runnable {
	private Context context;
	private String groupId;

	public ActionGroupLoadTask(Context context, String groupId) {
		this.context = context;
		this.groupId = groupId;
	}

	@Override
	public final void run() {
		Handler handler = new Handler(Looper.getMainLooper());
		try {
			// The group is requested from the base URL built with an empty server host, with the
			// id and the common parameters appended.
			JsonResponse reply = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/ActionItems."
					+ UrlBuilder.extension + "?ID=" + groupId + UrlBuilder.getCommonParams(context), 0, false, false);
			final JsonStatusParser status = new JsonStatusParser(reply.getObject("StatusInfo"));
			final MenuGroup group = new MenuGroup(reply.getObject("Group"));
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (!status.success) {
						Toast.makeText(context, status.message, Toast.LENGTH_SHORT).show();
					} else if (group.items.size() > 0) {
						// With a single item no popup arguments are passed; with two or more, the
						// whole group goes along in ChildPopupArgs.
						ActionRouter.route(context, (ActionItem) group.items.get(0),
								group.items.size() > 1 ? new ChildPopupArgs(true, group, null) : null);
					}
				}
			});
		} catch (Exception e) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, R.string.load_failed_string, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
