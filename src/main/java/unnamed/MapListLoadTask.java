/*
 * Fetches a map's places on a background thread and reports the outcome on the UI thread. The
 * constructor shows a loading dialog on the creating thread, and onPostExecute dismisses it
 * whatever the outcome.
 */
package unnamed;

import android.os.AsyncTask;

/** Fetches the places of a map's list, then hands them to its controller or shows the failure. */
final class MapListLoadTask extends AsyncTask {
	private MapListController controller;
	private LoadingDialog loadingDialog;

	MapListLoadTask(MapListController controller) {
		this.controller = controller;
		loadingDialog = LoadingDialog.create(controller.activity);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// Any exception is logged and turned into null, which onPostExecute reports as a
			// failed load.
			return AddressService.fetchPage(controller.activity, new ListRequest(controller.item), "", 1, 0, 100);
		} catch (Exception e) {
			AddressService.logError("MapListLoadTask", "load failed", e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object value) {
		loadingDialog.dismiss();
		// Three outcomes: null shows the generic load-failed text, a status without success shows
		// the server's message, and only a successful status reaches showPlaces.
		FavListResult result = (FavListResult) value;
		if (result == null) {
			ActionRouter.showError(controller.activity, controller.activity.getString(R.string.load_failed_string), null);
		} else if (!result.status.success) {
			ActionRouter.showError(controller.activity, result.status.message, result.status);
		} else {
			controller.showPlaces(result);
		}
	}
}
