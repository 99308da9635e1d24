/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if needed, runs initLocation, requests a fix, enables the compass and shows the
 * location_on icon. Turning off stops a started client, disables the compass and shows the
 * location_off icon.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListMapView;

final class LocationToggleTask implements Runnable {
	private LocationToggleClickListener listener;

	LocationToggleTask(LocationToggleClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		CListMapView.setLocating(listener.mapView, !CListMapView.isLocating(listener.mapView));
		if (CListMapView.isLocating(listener.mapView)) {
			// The isStarted checks keep start and stop from being called twice on the client.
			if (!CListMapView.getLocationClient(listener.mapView).isStarted()) {
				CListMapView.getLocationClient(listener.mapView).start();
			}
			CListMapView.initLocation(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getCompass(listener.mapView).enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.location_on);
		} else {
			if (CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).stop();
			CListMapView.getCompass(listener.mapView).disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.location_off);
		}
	}
}
