/*
 * Holds the state of a place card: the loaded result, the map size in pixels, and the views that
 * show it. onCreate builds the card view, and startLoading runs a load task that is given the
 * activity. The other members are static getters and setters taking the activity, and since the
 * fields are private, the view and task classes reach this state only through them.
 */
package cqmsw.zsq.client3790805;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.MapCardLoadTask;
import unnamed.MapCardResult;
import unnamed.MapCardView;

/**
 * The card of one place: a map picture, its name, address, information and phone, and a button
 * that dials the phone. The card is loaded for the action's place.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Null until setCard stores a result, so getCard returns null before loading finishes.
	 */
	private MapCardResult card;
	private int mapWidth;
	private int mapHeight;
	/**
	 * These views start null and are filled only through the static setters, while dialView is
	 * looked up directly in onCreate.
	 */
	private ImageView mapImage;
	private TextView titleView;
	private TextView addressView;
	private TextView infoView;
	private TextView telView;
	private View dialView;
	private RelativeLayout mapContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map spans the full screen width in pixels, and its height is 180 dp converted to
		// pixels for this device.
		mapWidth = getResources().getDisplayMetrics().widthPixels;
		mapHeight = DisplayUtil.dipToPx(this, 180.0F);
		container.addView(new MapCardView(this, this));
		// The lookup comes after the card view is added, because findViewById only finds views
		// already in the hierarchy; it returns null if the layout has no cardDial.
		dialView = findViewById(R.id.cardDial);
	}

	/**
	 * Each call starts a new task, and nothing here stops a second load from overlapping one still
	 * running.
	 */
	public static void startLoading(MapCardActivity a) {
		new MapCardLoadTask(a).execute(new Object[0]);
	}

	public static MapCardResult getCard(MapCardActivity a) {
		return a.card;
	}

	public static void setCard(MapCardActivity a, MapCardResult card) {
		a.card = card;
	}

	public static int getMapWidth(MapCardActivity a) {
		return a.mapWidth;
	}

	public static int getMapHeight(MapCardActivity a) {
		return a.mapHeight;
	}

	public static ImageView getMapImage(MapCardActivity a) {
		return a.mapImage;
	}

	public static void setMapImage(MapCardActivity a, ImageView view) {
		a.mapImage = view;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getInfoView(MapCardActivity a) {
		return a.infoView;
	}

	public static void setInfoView(MapCardActivity a, TextView view) {
		a.infoView = view;
	}

	public static TextView getTelView(MapCardActivity a) {
		return a.telView;
	}

	public static void setTelView(MapCardActivity a, TextView view) {
		a.telView = view;
	}

	public static View getDialView(MapCardActivity a) {
		return a.dialView;
	}

	public static void setMapContainer(MapCardActivity a, RelativeLayout view) {
		a.mapContainer = view;
	}
}
