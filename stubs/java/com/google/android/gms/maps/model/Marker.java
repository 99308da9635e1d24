/*
 * Stand-in for Google Maps' Marker: keeps its place and title; showing its info window asks the
 * map's InfoWindowAdapter for the window, as the map would.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	private final GoogleMap map;
	private final MarkerOptions options;
	public View infoWindow;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public void showInfoWindow() {
		infoWindow = map.infoWindowAdapter == null ? null : map.infoWindowAdapter.getInfoWindow(this);
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public boolean isInfoWindowShown() {
		return infoWindow != null;
	}
}
