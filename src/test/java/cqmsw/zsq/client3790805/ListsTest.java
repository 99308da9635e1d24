/*
 * Robolectric tests for the list-style modules — gallery, grid, full list, Baidu and Google maps,
 * map card and shake — plus the map key listener, each run against an AppServer restarted around
 * every test. open routes an ActionItem from a BaseActivity as a menu tap does, builds whichever
 * activity class the started intent names, and keeps its controller in opened for later lifecycle
 * calls. Tests steer the server by editing the live JSON returned by list or reached through
 * server.data, or by stopping it to cause load errors. Waits go through AppTestSupport.waitFor
 * with conditions built by count and alert.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.CListFullView;
import cqmsw.zsq.client3790805.view.CListGMapView;
import cqmsw.zsq.client3790805.view.CListGalleryView;
import cqmsw.zsq.client3790805.view.CListGridView;
import cqmsw.zsq.client3790805.view.CListMapView;
import cqmsw.zsq.client3790805.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.MapGeneralListener;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	private AppServer server;
	/**
	 * Controller of the activity most recently built by open; the Baidu map test pauses it to
	 * check that the map is paused too.
	 */
	private org.robolectric.android.controller.ActivityController<? extends Activity> opened;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/**
	 * Returns the live object inside server.data, so edits made through it change what the server
	 * answers afterwards.
	 */
	private JSONObject list(String name) throws Exception {
		return server.data.getJSONObject("lists").getJSONObject(name);
	}

	/**
	 * Looks modules up by their "id" field and fails with an AssertionError when none matches,
	 * rather than returning null.
	 */
	private ActionItem module(int id) throws Exception {
		org.json.JSONArray modules = server.data.getJSONObject("app").getJSONArray("modules");
		for (int i = 0; i < modules.length(); i++) {
			if (modules.getJSONObject(i).getInt("id") == id) {
				return new ActionItem(modules.getJSONObject(i));
			}
		}
		throw new AssertionError("no module " + id);
	}

	/** Routes the action as a menu tap does and starts the activity that ActionRouter asks for. */
	private Activity open(ActionItem item) throws Exception {
		// Unlike the form tests, the launcher here is a BaseActivity, the same class most list
		// pages open as.
		Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionRouter.route(from, item, null);
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		// The class is resolved from the intent's component name, so the same helper opens
		// BaseActivity, CListGMapView or MapCardActivity; asSubclass throws if the named class is
		// not an Activity.
		opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		return opened.get();
	}

	private static View screen(Activity activity) {
		// List pages place their view as the first child of the activity's container.
		return ((BaseActivity) activity).container.getChildAt(0);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		AppTestSupport.waitFor(condition);
	}

	/**
	 * True only when an adapter is set and it holds exactly n items, so waits on a growing list
	 * stop at the expected page size and not at any larger count.
	 */
	private static Callable<Boolean> count(final android.widget.AdapterView view, final int n) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.getAdapter() != null && view.getAdapter().getCount() == n;
			}
		};
	}

	private static Callable<Boolean> alert() {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// ProgressDialog is itself an AlertDialog, so it is excluded to make the wait end
				// on the message or choice dialog and not on a loading spinner.
				return dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog);
			}
		};
	}

	private static Intent started(Activity activity) throws Exception {
		return AppTestSupport.nextStarted(activity);
	}

	private static View cell(android.widget.AdapterView view, int position) {
		// Builds a fresh view with no convertView instead of finding the one on screen, so clicks
		// on it reach only the listeners the adapter attaches to that view.
		return view.getAdapter().getView(position, null, view);
	}

	@Test
	public void galleryFromTheMainMenuPagesWhenItsLastItemIsSelected() throws Exception {
		main home = AppTestSupport.startMain();
		GridView menu = (GridView) home.findViewById(R.id.menu_grid);
		int gallery500 = 0;
		// Walks the menu to the first item of type 500; if there is none, getItem runs past the
		// end and the test fails there.
		while (((ActionItem) menu.getAdapter().getItem(gallery500)).type != 500) {
			gallery500++;
		}
		cell(menu, gallery500).performClick();
		Intent intent = started(home);
		assertEquals(500, ((ActionItem) intent.getSerializableExtra("ActionItem")).type);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		Gallery gallery = CListGalleryView.getListView((CListGalleryView) screen(activity));
		// The first load shows one page; selecting position 4 asks for more and the gallery grows
		// to 8 items.
		waitFor(count(gallery, CListGalleryView.PAGE_SIZE));
		assertEquals("Gallery", activity.getTitle().toString());
		assertEquals("Harbour at dawn", cell(gallery, 0).getContentDescription());
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 4, 4);
		assertFalse(activity.popupWindow.enabled);
		waitFor(count(gallery, 8));
		// Refresh throws away the extra items and reloads a single page.
		Shadows.shadowOf(activity).clickMenuItem(R.id.menu_refresh);
		waitFor(count(gallery, CListGalleryView.PAGE_SIZE));
	}

	@Test
	public void galleryOfRowsPagesToo() throws Exception {
		// actionParam names the server list to page through; a list of plain rows shows each item
		// as a TextView.
		Activity activity = open(new ActionItem(new JSONObject("{\"type\":500,\"url\":\"/list/Page\",\"actionParam\":\"List=topics\"}")));
		Gallery gallery = CListGalleryView.getListView((CListGalleryView) screen(activity));
		waitFor(count(gallery, CListGalleryView.PAGE_SIZE));
		assertEquals("Topic 1", ((TextView) cell(gallery, 0)).getText().toString());
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 4, 4);
		waitFor(count(gallery, 8));
	}

	@Test
	public void galleryItemOpensItsSelectedAction() throws Exception {
		// Adds a second action flagged selected to group 1, so tapping item 1 opens that action
		// ("Hotpot"), while item 0 still opens its own action with ID=p1.
		list("gallery").getJSONArray("groups").getJSONObject(1).getJSONArray("actions")
				.put(new JSONObject().put("type", 505).put("title", "Hotpot").put("url", "/map/Card").put("actionParam", "ID=p2").put("selected", true));
		Activity activity = open(module(500));
		Gallery gallery = CListGalleryView.getListView((CListGalleryView) screen(activity));
		waitFor(count(gallery, CListGalleryView.PAGE_SIZE));
		gallery.performItemClick(null, 1, 1);
		assertEquals("Hotpot", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).title);
		gallery.performItemClick(null, 0, 0);
		assertEquals("ID=p1", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void galleryLoadErrorsOfferRetryAndCancelAndAFailedStatusIsShown() throws Exception {
		AppServer.stop();
		Activity activity = open(new ActionItem(new JSONObject("{\"type\":500,\"url\":\"/list/Page\",\"actionParam\":\"List=gallery\"}")));
		waitFor(alert());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With the server down the load error dialog offers Exit on the negative button and a
		// retry on the positive one, which succeeds once the server is back.
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		server = AppServer.start();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Gallery gallery = CListGalleryView.getListView((CListGalleryView) screen(activity));
		waitFor(count(gallery, CListGalleryView.PAGE_SIZE));

		Activity missing = open(new ActionItem(new JSONObject("{\"type\":500,\"url\":\"/list/Page\",\"actionParam\":\"List=none\"}")));
		waitFor(alert());
		assertEquals("No such list", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// An unknown list gives the server's "No such list" message, and the view must no longer
		// count itself as loading.
		assertFalse(CListGalleryView.isLoading((CListGalleryView) screen(missing)));
	}

	@Test
	public void gridPagesOnScrollAndAnImageOpensItsAction() throws Exception {
		Activity activity = open(module(501));
		GridView grid = CListGridView.getGridView((CListGridView) screen(activity));
		// The grid opens on two category rows; tapping the first loads one page of images.
		waitFor(count(grid, 2));
		cell(grid, 0).performClick();
		waitFor(count(grid, CListGridView.PAGE_SIZE));
		// The idle lets the grid lay out and get a height before it is scrolled; scrolling past
		// the end then loads page 2, adding one item for PAGE_SIZE + 1.
		AppTestSupport.idle(100);
		grid.scrollListBy(grid.getHeight());
		waitFor(count(grid, CListGridView.PAGE_SIZE + 1));
		assertEquals(2, CListGridView.getPage((CListGridView) screen(activity)));
		cell(grid, CListGridView.PAGE_SIZE).performClick();
		assertEquals(500, ((ActionItem) started(activity).getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void gridRowOpensItsSubCategory() throws Exception {
		Activity activity = open(module(501));
		GridView grid = CListGridView.getGridView((CListGridView) screen(activity));
		waitFor(count(grid, 2));
		// The second row opens its sub-category: the count stays 2 but the title turns to "Dogs"
		// and the adapter switches to the image adapter.
		cell(grid, 1).performClick();
		waitFor(count(grid, 2));
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.getTitle().toString().equals("Dogs");
			}
		});
		assertEquals("unnamed.GridImageAdapter", grid.getAdapter().getClass().getName());
	}

	@Test
	public void gridLabelPicksTheCategory() throws Exception {
		final Activity activity = open(module(501));
		CListGridView view = (CListGridView) screen(activity);
		// The label strip is the view's first child; label 0 starts in the selected colour.
		GridView labels = (GridView) view.getChildAt(0);
		waitFor(count(labels, 2));
		TextView animals = (TextView) cell(labels, 0).findViewById(R.id.label_text);
		assertEquals(activity.getResources().getColor(R.color.label_selected_color), animals.getCurrentTextColor());
		((TextView) cell(labels, 1).findViewById(R.id.label_text)).performClick();
		waitFor(count(CListGridView.getGridView(view), 3));
		assertEquals(1, CListGridView.getSelectedPosition(view));
		assertEquals(activity.getResources().getColor(R.color.label_normal_color),
				((TextView) cell(labels, 0).findViewById(R.id.label_text)).getCurrentTextColor());
	}

	@Test
	public void gridErrorsOfferCloseAndAFailedStatusOffersRetry() throws Exception {
		AppServer.stop();
		Activity activity = open(new ActionItem(new JSONObject("{\"type\":501,\"url\":\"/list/Page\",\"actionParam\":\"List=animals\"}")));
		waitFor(alert());
		// On a grid load error the negative button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.idle(50);
		assertTrue(activity.isFinishing());

		server = AppServer.start();
		Activity missing = open(new ActionItem(new JSONObject("{\"type\":501,\"url\":\"/list/Page\",\"actionParam\":\"List=none\"}")));
		waitFor(alert());
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		// For an unknown list the dialog is a choice list with Retry first; putting the plants
		// list under "none" makes that retry load its three items.
		assertEquals("Retry", Shadows.shadowOf(choices).getItems()[0].toString());
		assertFalse(CListGridView.isLoading((CListGridView) screen(missing)));
		server.data.getJSONObject("lists").put("none", list("plants"));
		Shadows.shadowOf(choices).clickOnItem(0);
		waitFor(count(CListGridView.getGridView((CListGridView) screen(missing)), 3));
	}

	@Test
	public void fullListLoadsMoreAndARowOpensItsChildren() throws Exception {
		Activity activity = open(module(502));
		ListView list = CListFullView.getListView((CListFullView) screen(activity));
		// PAGE_SIZE rows plus one trailing "More…" row.
		waitFor(count(list, CListFullView.PAGE_SIZE + 1));
		View more = cell(list, CListFullView.PAGE_SIZE);
		assertEquals("More…", ((TextView) more.findViewById(R.id.row_title)).getText().toString());
		// Row 0's view is passed back as convertView for the More row, which must hide the button
		// and clear the image it carried over.
		View reused = list.getAdapter().getView(CListFullView.PAGE_SIZE, cell(list, 0), list);
		assertEquals(View.GONE, reused.findViewById(R.id.row_button).getVisibility());
		assertNull(((ImageView) reused.findViewById(R.id.row_image)).getDrawable());
		more.performClick();
		waitFor(count(list, 8));
		assertEquals("Topic 8", ((TextView) cell(list, 7).findViewById(R.id.row_title)).getText().toString());
		View topic = cell(list, 0);
		// Tapping a topic replaces the list with its two children and sets the title to that
		// topic.
		cell(list, 0).performClick();
		waitFor(count(list, 2));
		assertEquals("Topic 1", activity.getTitle().toString());
		assertEquals("Part A", ((TextView) cell(list, 0).findViewById(R.id.row_title)).getText().toString());
		View recycled = cell(list, 1);
		assertEquals(View.GONE, recycled.findViewById(R.id.row_button).getVisibility());
		// Row 1 has no button, and reusing its view for row 0 must show row 0's button again.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, recycled, list).findViewById(R.id.row_button).getVisibility());
		// Row 0's image slot comes out empty even when it is built over the first topic row's
		// view.
		assertNull(((ImageView) list.getAdapter().getView(0, topic, list).findViewById(R.id.row_image)).getDrawable());
	}

	@Test
	public void fullListOfGroupsLoadsMoreThroughItsMoreRow() throws Exception {
		// A list of groups is paged the same way, through its More row.
		Activity activity = open(new ActionItem(new JSONObject("{\"type\":502,\"url\":\"/list/Page\",\"actionParam\":\"List=gallery\"}")));
		ListView list = CListFullView.getListView((CListFullView) screen(activity));
		waitFor(count(list, CListFullView.PAGE_SIZE + 1));
		cell(list, CListFullView.PAGE_SIZE).performClick();
		waitFor(count(list, 8));
		assertEquals("Riverside", ((TextView) cell(list, 7).findViewById(R.id.row_title)).getText().toString());
	}

	@Test
	public void rowActionsRunAndADoneRowIsDropped() throws Exception {
		Activity activity = open(module(502));
		ListView list = CListFullView.getListView((CListFullView) screen(activity));
		waitFor(count(list, CListFullView.PAGE_SIZE + 1));
		// A row with one action opens it straight away and the row is dropped: the count falls
		// from PAGE_SIZE + 1 to PAGE_SIZE and Topic 4 moves up to position 2.
		cell(list, 2).findViewById(R.id.row_button).performClick();
		assertEquals("ID=p3", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).actionParam);
		assertEquals(CListFullView.PAGE_SIZE, list.getAdapter().getCount());
		assertEquals("Topic 4", ((TextView) cell(list, 2).findViewById(R.id.row_title)).getText().toString());

		Activity again = open(module(502));
		ListView other = CListFullView.getListView((CListFullView) screen(again));
		waitFor(count(other, CListFullView.PAGE_SIZE + 1));
		// A row with several actions shows ">>" and a chooser; choosing one opens it and keeps
		// every row.
		View several = cell(other, 1).findViewById(R.id.row_button);
		assertEquals(">>", ((TextView) several).getText().toString());
		several.performClick();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(500, ((ActionItem) started(again).getSerializableExtra("ActionItem")).type);
		assertEquals(CListFullView.PAGE_SIZE + 1, other.getAdapter().getCount());
	}

	@Test
	public void groupActionOfTheDropKindDropsTheGroup() throws Exception {
		// Gives group 0's first action openMode 1 and openType 4; only that row is dropped when
		// its button is pressed, and row 1's button leaves the count at 3.
		list("places").getJSONArray("groups").getJSONObject(0).getJSONArray("actions").getJSONObject(0).put("openMode", 1).put("openType", 4);
		Activity activity = open(new ActionItem(new JSONObject("{\"type\":502,\"url\":\"/list/Page\",\"actionParam\":\"List=places\"}")));
		ListView list = CListFullView.getListView((CListFullView) screen(activity));
		waitFor(count(list, 3));
		cell(list, 1).findViewById(R.id.row_button).performClick();
		assertEquals(3, list.getAdapter().getCount());
		cell(list, 0).findViewById(R.id.row_button).performClick();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Hilltop hotpot", ((TextView) cell(list, 0).findViewById(R.id.row_title)).getText().toString());
	}

	@Test
	public void baiduMapShowsThePlacesAndTogglesMyLocation() throws Exception {
		// The static fix is set before opening so that every later location request returns 29.6,
		// 106.6.
		LocationClient.fix = new BDLocation(29.6, 106.6);
		Activity activity = open(module(503));
		final CListMapView view = (CListMapView) screen(activity);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return CListMapView.getOverlay(view) != null;
			}
		});
		MapView map = CListMapView.getMapView();
		assertEquals(14.0F, CListMapView.getController(view).zoom, 0);
		// Latitudes are held in millionths of a degree, so 29.563 degrees reads 29563000.
		assertEquals(29563000, CListMapView.getController(view).center.getLatitudeE6());
		assertEquals(3, CListMapView.getOverlay(view).size());
		// Tapping overlay item 1 fills the popup with the second place, and tapping the popup
		// opens that place's action (ID=p2).
		CListMapView.getOverlay(view).onTap(1);
		assertEquals("Hilltop hotpot", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
		CListMapView.getPopupView().performClick();
		assertEquals("ID=p2", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).actionParam);

		// The first tap starts the location client, turns the compass on and centres on the fix:
		// 29.6 × 1 000 000 = 29600000; a second tap stops both.
		CListMapView.getLocateButton(view).performClick();
		AppTestSupport.idle(100);
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		assertTrue(CListMapView.getCompass(view).compassEnabled);
		assertEquals(29600000, CListMapView.getController(view).center.getLatitudeE6());
		CListMapView.getLocateButton(view).performClick();
		AppTestSupport.idle(100);
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertFalse(CListMapView.getCompass(view).compassEnabled);
		// Pausing the activity must pass the pause on to the map view.
		opened.pause();
		assertTrue(map.paused);
	}

	@Test
	public void googleMapShowsThePlacesAndItsButtonsWork() throws Exception {
		// With GPS enabled, the location button centres the map instead of sending the user to the
		// settings page.
		Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		com.google.android.gms.location.LocationClient.fix = com.google.android.gms.location.LocationClient.location(29.7, 106.7);
		final CListGMapView activity = (CListGMapView) open(module(504));
		final GoogleMap map = CListGMapView.getMap(activity);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return map.markers.size() == 3;
			}
		});
		assertEquals(14.0F, map.zoom, 0);
		Marker marker = map.markers.get(0);
		marker.showInfoWindow();
		Spanned title = (Spanned) ((TextView) marker.infoWindow.findViewById(R.id.title)).getText();
		assertEquals("Riverside teahouse", title.toString());
		// The info window title carries a span that colours the text opaque white.
		assertEquals(0xffffffff, title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		map.mapClickListener.onMapClick(null);
		assertFalse(marker.isInfoWindowShown());

		assertEquals(View.GONE, activity.controller.refreshButton.getVisibility());
		// The refresh button stays hidden until the cover view, the screen's second child, is
		// touched.
		View cover = ((android.view.ViewGroup) activity.container.getChildAt(0)).getChildAt(1);
		cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, activity.controller.refreshButton.getVisibility());
		// A fourth place added to the server list shows up as a fourth marker after refresh.
		list("places").getJSONArray("groups").put(new JSONObject("{\"title\":\"New place\",\"info\":{\"coords\":{\"latitude\":\"29.5\",\"longitude\":\"106.5\"}}}"));
		activity.controller.refreshButton.performClick();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return map.markers.size() == 4;
			}
		});

		CListGMapView.getLocationButton(activity).performClick();
		AppTestSupport.idle(100);
		assertTrue(map.myLocationEnabled);
		assertTrue(map.getUiSettings().compassEnabled);
		assertEquals(29.7, map.target.latitude, 0.0001);
		CListGMapView.getLocationButton(activity).performClick();
		AppTestSupport.idle(100);
		assertFalse(map.myLocationEnabled);

		// With no fix available the button still turns my-location on and keeps the last target,
		// 29.7; the saved fix is put back before the checks so later requests return it again.
		android.location.Location fix = com.google.android.gms.location.LocationClient.fix;
		com.google.android.gms.location.LocationClient.fix = null;
		CListGMapView.getLocationButton(activity).performClick();
		AppTestSupport.idle(100);
		com.google.android.gms.location.LocationClient.fix = fix;
		assertTrue(map.myLocationEnabled);
		assertEquals(29.7, map.target.latitude, 0.0001);
	}

	@Test
	public void googleMapWithLocationOffOpensTheSettingsAndBackCloses() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the location button opens the system location settings.
		Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView activity = (CListGMapView) open(module(504));
		CListGMapView.getLocationButton(activity).performClick();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started(activity).getAction());
		// The back button is the first child of the screen's third child; tapping it finishes the
		// activity.
		View back = ((android.view.ViewGroup) ((android.view.ViewGroup) activity.container.getChildAt(0)).getChildAt(2)).getChildAt(0);
		back.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mapCardShowsThePlaceAndDials() throws Exception {
		final MapCardActivity activity = (MapCardActivity) open(module(505));
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MapCardActivity.getCard(activity) != null;
			}
		});
		assertEquals("Riverside teahouse", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertEquals("Riverside teahouse", activity.getTitle().toString());
		assertEquals("12 Riverside Road", ((TextView) activity.findViewById(R.id.cardAddress)).getText().toString());
		assertEquals("023-6000-0001", ((TextView) activity.findViewById(R.id.cardTel)).getText().toString());
		activity.findViewById(R.id.cardDial).performClick();
		Intent dial = started(activity);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:023-6000-0001", dial.getData().toString());

		// An unknown place id gives the server's "No such place" message.
		open(new ActionItem(new JSONObject("{\"type\":505,\"url\":\"/map/Card\",\"actionParam\":\"ID=none\"}")));
		waitFor(alert());
		assertEquals("No such place", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Sends one accelerometer reading with force on the x axis and 9.8 on z for gravity, to every
	 * registered listener.
	 */
	private static void shake(float force) {
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Shadows.shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {force, 0, 9.8F}).build());
	}

	@Test
	public void shakeShowsARandomItemThatOpensItsAction() throws Exception {
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer must exist before the page opens so the shake view can register for
		// it.
		Shadows.shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		final Activity activity = open(module(506));
		final CShakeView view = (CShakeView) screen(activity);
		// A force of 2 is too weak: after 200 ms the result panel is still hidden, while 30 shows
		// a product.
		shake(2.0F);
		AppTestSupport.idle(200);
		assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());
		shake(30.0F);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("Clay teapot", CShakeView.getProductTitle(view).getText().toString());
		assertEquals("Price: ¥88.00", CShakeView.getProductPrice(view).getText().toString());
		assertEquals(View.GONE, CShakeView.getEventLayout(view).getVisibility());
		CShakeView.getProductLayout(view).performClick();
		assertEquals("ID=p1", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).actionParam);

		// An empty array under "11" in the server's shake data makes the next shake find nothing;
		// the page shows its prompt and clears its loading flag.
		server.data.getJSONObject("shake").put("11", new org.json.JSONArray());
		shake(30.0F);
		waitFor(alert());
		assertEquals("Nothing turned up. Shake again.", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(CShakeView.isLoading(view));
	}

	@Test
	public void mapKeyPermissionErrorsMarkTheKeyInvalid() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertNotNull(app.mapManager.listener);
		// A state of 0 leaves the key valid; a fresh listener reporting 300 clears the flag, so
		// the flag is kept on the application and not on any one listener.
		app.mapManager.listener.onGetPermissionState(0);
		assertTrue(app.mapKeyValid);
		new MapGeneralListener().onGetPermissionState(300);
		assertFalse(app.mapKeyValid);
	}
}
