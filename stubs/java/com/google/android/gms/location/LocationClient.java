/*
 * Stand-in for Google Play services' LocationClient: connect() connects at once (there is no
 * service here) and getLastLocation() returns `fix`, the location that a test or the start sets.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient {
	public static Location fix = location(29.5630, 106.5516);

	private boolean connected;

	public LocationClient(Context context, Object connectionCallbacks, Object connectionFailedListener) {
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		return fix;
	}

	public static Location location(double latitude, double longitude) {
		Location location = new Location("fused");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}
}
