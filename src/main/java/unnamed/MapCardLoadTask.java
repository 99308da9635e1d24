/*
 * The loading dialog is shown as soon as the task is built and is closed in onPostExecute, so
 * build the task on the UI thread. doInBackground fetches the card for the activity's action item,
 * logs any exception and returns null.
 */
package unnamed;

import android.os.AsyncTask;

import cqmsw.zsq.client3790805.MapCardActivity;

/** Fetches the card of the activity's place, then shows it or the failure. */
public final class MapCardLoadTask extends AsyncTask {
	private MapCardActivity activity;
	private LoadingDialog loadingDialog;

	public MapCardLoadTask(MapCardActivity activity) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return AddressService.fetchMapCard(activity, activity.actionItem);
		} catch (Exception e) {
			AddressService.logError("MapCardLoadTask", "load failed", e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object value) {
		loadingDialog.dismiss();
		MapCardResult card = (MapCardResult) value;
		// A null result shows the load-failed text, and an unsuccessful status shows the server's
		// message. Otherwise the card is stored on the activity and MapCardUpdater runs.
		if (card == null) {
			ActionRouter.showError(activity, activity.getString(R.string.load_failed_string), null);
		} else if (!card.status.success) {
			ActionRouter.showError(activity, card.status.message, card.status);
		} else {
			MapCardActivity.setCard(activity, card);
			activity.runOnUiThread(new MapCardUpdater(activity));
		}
	}
}
