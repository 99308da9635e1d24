/*
 * Holds the state a map screen shares with its load task. refresh hides the refresh button and
 * starts a MapListLoadTask, which calls showPlaces back on success; touching the map calls
 * onMapTouched, which shows the button again. showPlaces gives the result to the Baidu view when
 * one was passed in, and otherwise draws the places on the Google map.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cqmsw.zsq.client3790805.view.CListGMapView;
import cqmsw.zsq.client3790805.view.CListMapView;

import java.util.ArrayList;

/**
 * Loads a list's places and puts them on a map: the Baidu map of CListMapView or the Google map
 * of CListGMapView. Moving the Google map offers a refresh.
 */
public final class MapListController {
	final Activity activity;
	final ActionItem item;
	private CListMapView baiduView;
	private CListGMapView googleView;
	public View refreshButton;
	/**
	 * Keeps the Google marker added for each place of the last load; it is emptied together with
	 * the map before each redraw.
	 */
	public ArrayList markers = new ArrayList();

	public MapListController(Activity activity, ActionItem item, CListMapView baiduView, CListGMapView googleView) {
		this.activity = activity;
		this.item = item;
		this.baiduView = baiduView;
		this.googleView = googleView;
	}

	public void refresh() {
		if (refreshButton != null) {
			refreshButton.setVisibility(View.GONE);
		}
		new MapListLoadTask(this).execute(new Object[0]);
	}

	public void onMapTouched() {
		if (refreshButton != null) {
			refreshButton.setVisibility(View.VISIBLE);
		}
	}

	final void showPlaces(FavListResult result) {
		// An empty list leaves whatever is already on the map untouched.
		if (result.groups.size() == 0) {
			return;
		}
		// The Baidu view wins when both are set, so googleView must be non-null whenever baiduView
		// is null.
		if (baiduView != null) {
			CListMapView.setGroup(baiduView, result);
			CListMapView.getHandler(baiduView).post(new MapSetupTask(baiduView));
			return;
		}
		GoogleMap map = CListGMapView.getMap(googleView);
		// Clearing both the map and the list first stops a refresh from stacking new markers on
		// old ones.
		map.clear();
		markers.clear();
		for (int i = 0; i < result.groups.size(); i++) {
			GalleryGroup place = (GalleryGroup) result.groups.get(i);
			// Coordinates arrive as strings; a value that is not a number makes Double.parseDouble
			// throw NumberFormatException.
			LatLng point = new LatLng(Double.parseDouble(place.info.coords.latitude), Double.parseDouble(place.info.coords.longitude));
			markers.add(map.addMarker(new MarkerOptions().position(point).title(place.title)));
			// Only the first place moves the camera, at zoom 14, so later places may lie outside
			// the view.
			if (i == 0) {
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14.0F));
			}
		}
	}
}
