/*
 * Sets up a CListMapView's map from its group. It centres at zoom 14 on the first sub-group's
 * coordinates and turns on clicks and built-in zoom controls. It adds a LocationOverlay over all
 * sub-groups using the map_marker drawable, then attaches a hidden popup inflated from map_popup.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cqmsw.zsq.client3790805.view.CListMapView;

public final class MapSetupTask implements Runnable {
	private CListMapView mapView;

	public MapSetupTask(CListMapView owner) {
		mapView = owner;
	}

	public final void run() {
		// GeoPoint takes coordinates in microdegrees
		int latitudeE6 = (int) (Double.parseDouble(((GalleryGroup) CListMapView.getGroup(mapView).groups.get(0)).info.coords.latitude) * 1000000.0D);
		int longitudeE6 = (int) (Double.parseDouble(((GalleryGroup) CListMapView.getGroup(mapView).groups.get(0)).info.coords.longitude) * 1000000.0D);
		GeoPoint center = new GeoPoint(latitudeE6, longitudeE6);
		CListMapView.getController(mapView).setZoom(14);
		CListMapView.getController(mapView).setCenter(center);
		CListMapView.getController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = mapView.getResources().getDrawable(R.drawable.map_marker);
		// The bounds must be set before the overlay uses the marker, because a drawable without
		// bounds is drawn with zero size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		CListMapView.setOverlay(mapView, new LocationOverlay(mapView, marker, CListMapView.getGroup(mapView).groups, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItem(mapView));
		// Redraws the map so the new overlay and its item appear.
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
		// The popup wraps its content and stays hidden until shown.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
