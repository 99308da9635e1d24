/*
 * An activity that stacks a Google MapView, a touch-catching view above it and a row of back,
 * refresh and locate buttons, and places them in the base activity's container. Loading is handed
 * to a MapListController, which gets this activity and the refresh button, and whose refresh
 * starts the first load from onCreate. A LocationClient is connected in onStart and disconnected
 * in onStop. The my-location state is kept in myLocationOn and in the locate button's background,
 * and both can be reached through the static accessors.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;

import unnamed.MapFinishClickListener;
import unnamed.MapClickListener;
import unnamed.MapListController;
import unnamed.MapRefreshClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.MyLocationClickListener;

/**
 * The list's places on a Google map, with back, refresh and my-location buttons.
 */
public class CListGMapView extends BaseActivity {
	/**
	 * Public because clearSelection and the listeners read its marker list.
	 */
	public MapListController controller;
	public Handler handler = new Handler();
	private GoogleMap map;
	private View locationButton;
	private LocationClient apiClient;
	private boolean myLocationOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		MapView mapView = new MapView(this);
		// The MapView must receive the saved state through onCreate before its map is requested.
		mapView.onCreate(savedInstanceState);
		frame.addView(mapView);
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		map.setOnMapClickListener(new MapClickListener(this));
		// Added after the map, so it lies on top and receives touches before the map does.
		View cover = new View(this);
		cover.setOnTouchListener(new MapTouchListener(this));
		frame.addView(cover);
		LinearLayout bar = new LinearLayout(this);
		bar.addView(button(R.string.back_string, new MapFinishClickListener(this)));
		View refresh = button(R.string.refresh_string, new MapRefreshClickListener(this));
		bar.addView(refresh);
		locationButton = button(R.string.locate_string, new MyLocationClickListener(this));
		// Starts with the off background to match myLocationOn, which starts false.
		locationButton.setBackgroundResource(R.drawable.location_off);
		bar.addView(locationButton);
		frame.addView(bar);
		container.addView(frame);
		apiClient = new LocationClient(this, null, null);
		controller = new MapListController(this, actionItem, null, this);
		// Set before refresh so the controller already has the button during the first load.
		controller.refreshButton = refresh;
		controller.refresh();
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Connecting on start and disconnecting on stop pairs the client's connection with the
		// visible lifetime of the activity.
		apiClient.connect();
	}

	@Override
	protected void onStop() {
		apiClient.disconnect();
		super.onStop();
	}

	/** Closes the info window of the marker that shows one. */
	public void clearSelection() {
		// Which marker has its window open isn't tracked, so hideInfoWindow is called on every
		// marker.
		for (int i = 0; i < controller.markers.size(); i++) {
			((Marker) controller.markers.get(i)).hideInfoWindow();
		}
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.map;
	}

	public static boolean isMyLocationOn(CListGMapView v) {
		return v.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView v, boolean on) {
		v.myLocationOn = on;
	}

	public static View getLocationButton(CListGMapView v) {
		return v.locationButton;
	}

	public static LocationClient getApiClient(CListGMapView v) {
		return v.apiClient;
	}

	/**
	 * True when either the GPS or the network provider is enabled; static, so any Context can ask.
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
