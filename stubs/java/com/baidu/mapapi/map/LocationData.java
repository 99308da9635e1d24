/* Stand-in for the Baidu Map SDK's LocationData: the fix that MyLocationOverlay shows. */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
}
