/*
 * A FrameLayout holding a Baidu MapView and a locate button in the bottom-right corner. The
 * constructor starts a MapListController refresh with this view as the map host. A loaded result
 * is stored through setGroup, and getOverlayItem turns it into one marker per group. initLocation
 * sets up location tracking the first time it is called: it registers this view with the client
 * and adds the my-location overlay. Each fix then updates that overlay and pans the map to it.
 * Pause and restore are routed through handlers that the constructor installs on the activity.
 */
package cqmsw.zsq.client3790805.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.GalleryGroup;
import unnamed.LocationOverlay;
import unnamed.LocationToggleClickListener;
import unnamed.MapListController;
import unnamed.MapPauseHandler;
import unnamed.MapRestoreHandler;

/**
 * The list's places on a Baidu map, with a button that follows the user's own location.
 */
public class CListMapView extends FrameLayout implements BDLocationListener {
	/**
	 * Static, so constructing a new view replaces the map returned to every caller; getController
	 * ignores its argument and uses this field.
	 */
	private static MapView mapView;
	private static View popupView;

	private BaseActivity activity;
	private Handler handler = new Handler();
	private FavListResult group;
	private LocationOverlay overlay;
	private LocationClient locationClient;
	private MyLocationOverlay compass;
	private Button locateButton;
	private boolean locating;
	/**
	 * Guards initLocation so the listener and the overlay are added only once; repeated calls
	 * would otherwise register the listener again and stack overlays.
	 */
	private boolean locationReady;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		mapView = new MapView(activity);
		addView(mapView);
		locateButton = new Button(activity);
		locateButton.setText(R.string.locate_string);
		locateButton.setBackgroundResource(R.drawable.location_off);
		locateButton.setOnClickListener(new LocationToggleClickListener(this));
		addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
		locationClient = new LocationClient(activity);
		// Built here, but only added to the map's overlays by initLocation.
		compass = new MyLocationOverlay(mapView);
		// The activity calls these handlers on pause and restore.
		activity.pauseHandler = new MapPauseHandler(this);
		activity.restoreHandler = new MapRestoreHandler(this);
		// The controller is not kept in a field.
		new MapListController(activity, item, this, null).refresh();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static FavListResult getGroup(CListMapView v) {
		return v.group;
	}

	public static void setGroup(CListMapView v, FavListResult group) {
		v.group = group;
	}

	public static MapController getController(CListMapView v) {
		return mapView.getController();
	}

	public static LocationOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, LocationOverlay overlay) {
		v.overlay = overlay;
	}

	/** One marker for each group, at its coordinates. */
	public static ArrayList<OverlayItem> getOverlayItem(CListMapView v) {
		ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
		// group must have been set by setGroup; until then it is null.
		for (int i = 0; i < v.group.groups.size(); i++) {
			GalleryGroup place = (GalleryGroup) v.group.groups.get(i);
			// Coordinates arrive as strings. Double.parseDouble throws on null or non-numeric
			// text, which ends the whole marker list. Each marker's snippet is empty.
			items.add(new OverlayItem(point(Double.parseDouble(place.info.coords.latitude), Double.parseDouble(place.info.coords.longitude)), place.title, ""));
		}
		return items;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	/** The first time, hears the client's fixes and puts the my-location layer on the map. */
	public static void initLocation(CListMapView v) {
		if (!v.locationReady) {
			v.locationClient.registerLocationListener(v);
			mapView.getOverlays().add(v.compass);
			v.locationReady = true;
		}
	}

	public static MyLocationOverlay getCompass(CListMapView v) {
		return v.compass;
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public void onReceiveLocation(BDLocation location) {
		LocationData data = new LocationData();
		data.latitude = location.getLatitude();
		data.longitude = location.getLongitude();
		// Each fix overwrites the overlay's data, then pans the map to it, and refresh redraws the
		// map.
		compass.setData(data);
		mapView.getController().animateTo(point(data.latitude, data.longitude));
		mapView.refresh();
	}

	private static GeoPoint point(double latitude, double longitude) {
		// Converts degrees to the integer microdegrees of GeoPoint, truncating toward zero: 30.5
		// and 106.25 become 30500000 and 106250000.
		return new GeoPoint((int) (latitude * 1000000.0D), (int) (longitude * 1000000.0D));
	}
}
