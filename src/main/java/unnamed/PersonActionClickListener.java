/*
 * On a tap, a new thread sends the person's id and the action kind to the person Action endpoint.
 * On a success status, the subclass's done runs on the UI thread with the tapped button and the
 * reply. On every path a toast then shows the status message, or the exception's message when the
 * request threw.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Sends a profile action (like, flower, dislike, add friend) to the server off the UI thread,
 * shows the server's message and lets the button show the new state.
 */
abstract class PersonActionClickListener implements View.OnClickListener, Runnable {
	final PersonDetailBindTask task;
	private String personId;
	private String kind;
	private View button;

	PersonActionClickListener(PersonDetailBindTask task, String personId, String kind) {
		this.task = task;
		this.personId = personId;
		this.kind = kind;
	}

	abstract void done(View button, JsonResponse reply);

	@Override
	public final void onClick(View v) {
		// The tapped view is kept in a field so that the background run can hand it to done.
		button = v;
		new Thread(this).start();
	}

	@Override
	public final void run() {
		String message;
		try {
			final JsonResponse reply = HttpClient.request(task.activity, UrlBuilder.getBaseUrl(task.activity, "")
					+ "/person/Action." + UrlBuilder.extension + "?ID=" + personId + "&Kind=" + kind
					+ UrlBuilder.getCommonParams(task.activity), 0, false, false);
			final JsonStatusParser status = new JsonStatusParser(reply.getObject("StatusInfo"));
			message = status.message;
			if (status.success) {
				task.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						done(button, reply);
					}
				});
			}
		} catch (Exception e) {
			message = e.getMessage();
		}
		final String text = message;
		task.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(task.activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
