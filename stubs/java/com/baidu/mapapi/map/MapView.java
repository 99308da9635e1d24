/*
 * Stand-in for the Baidu Map SDK's MapView: an empty frame that keeps its controller, overlays and
 * child views; it draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private MapController controller = new MapController();
	private List<Overlay> overlays = new ArrayList<Overlay>();
	public boolean builtInZoomControls;
	public boolean paused;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * Only records the flag; the SDK's MapView shows zoom buttons when this is on, while this stub
	 * adds none.
	 */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	/**
	 * Empty body: nothing is restored from the Bundle, while the SDK's MapView restores its map
	 * state here.
	 */
	public void onRestoreInstanceState(Bundle state) {
	}

	public static class LayoutParams extends FrameLayout.LayoutParams {
		public static final int BOTTOM_CENTER = 81;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
