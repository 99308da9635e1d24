/* Stand-in for the Baidu Map SDK's MyLocationOverlay: keeps the fix and the compass flag. */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	public LocationData data;
	public boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}
}
