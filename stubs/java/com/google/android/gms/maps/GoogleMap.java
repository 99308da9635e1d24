/*
 * Stand-in for Google Maps' GoogleMap: keeps its markers, camera target and zoom, the my-location
 * flag and its listeners; it draws nothing. A tap is a call to the click listener.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public final List<Marker> markers = new ArrayList<Marker>();
	public LatLng target;
	public float zoom;
	public boolean myLocationEnabled;
	public InfoWindowAdapter infoWindowAdapter;
	public OnMapClickListener mapClickListener;
	private final UiSettings uiSettings = new UiSettings();

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public void moveCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
	}

	/**
	 * Applies the update at once, unlike Google Maps, which moves the camera over time.
	 */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/**
	 * No permission check here, unlike Google Maps, which throws SecurityException without
	 * location permission.
	 */
	public void setMyLocationEnabled(boolean on) {
		myLocationEnabled = on;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}
}
