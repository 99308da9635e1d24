/*
 * Stand-in for the Baidu location SDK's LocationClient: there is no positioning here, so
 * requestLocation reports `fix`, the location that a test or the start sets, to the listeners.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	public static BDLocation fix = new BDLocation(29.5630, 106.5516);

	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(fix);
		}
		return 0;
	}
}
