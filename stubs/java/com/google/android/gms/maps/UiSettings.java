/* Stand-in for Google Maps' UiSettings: keeps the compass flag. */
package com.google.android.gms.maps;

public final class UiSettings {
	public boolean compassEnabled;

	public void setCompassEnabled(boolean on) {
		compassEnabled = on;
	}
}
