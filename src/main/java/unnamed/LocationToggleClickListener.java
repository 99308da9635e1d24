/*
 * Locate button of a CListMapView: posts a LocationToggleTask to the map view's handler instead of
 * toggling in the click itself.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListMapView;

public final class LocationToggleClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocationToggleClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	public final void onClick(View view) {
		CListMapView.getHandler(mapView).post(new LocationToggleTask(this));
	}
}
