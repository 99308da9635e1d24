/* Stand-in for the Baidu Map SDK's MapController: keeps the centre, the zoom and the click flag. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	public GeoPoint center;
	public float zoom;
	public boolean clickEnabled;

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public void enableClick(boolean on) {
		clickEnabled = on;
	}
}
