/*
 * Robolectric tests of the nearby-shops list, the shop detail, the friends feed and the photo
 * picker, each reached by starting main and tapping a menu module, with a local AppServer. The
 * shop view is read through WeShopAroundView's static accessors. Paging is driven by calling its
 * scroll helper's onScroll directly, and results are waited on by polling row counts. FakeMedia is
 * registered under the MediaStore authority, so the picker's queries, inserts and calls return
 * fixed rows and ids.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.WeShopAlbumView;
import cqmsw.zsq.client3790805.view.WeShopAroundView;
import unnamed.AlbumPhoto;
import unnamed.ShopItem;
import unnamed.ShopsAroundResult;

@RunWith(RobolectricTestRunner.class)
public class AroundTest {
	private AppServer server;

	/** The device's photos: two in "Camera", twelve in "Trips"; inserts get new ids. */
	public static class FakeMedia extends ContentProvider {
		/**
		 * Ids handed out by insert start at 100, so the first camera picture gets id 100, as the
		 * camera test expects.
		 */
		private int next = 100;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only a path ending in images/media gets rows; any other URI returns an empty cursor
			// with the same two columns.
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "bucket_display_name"});
			// Ids 1 and 2 fall in Camera and ids 3 to 14 in Trips, giving 14 rows in two albums.
			for (int i = 1; uri.getPath().endsWith("images/media") && i <= 14; i++) {
				cursor.addRow(new Object[] {String.valueOf(i), i <= 2 ? "Camera" : "Trips"});
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return ContentUris.withAppendedId(uri, next++);
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Whatever the method, the reply carries image 99 of the external images as
			// EXTRA_STREAM.
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99));
			return scanned;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/** Taps the main screen's module with this title and returns the intent it starts. */
	private static Intent tapModule(String title) throws Exception {
		// startMain waits for the content and any device registration, whose dialog openFromMenu
		// closes. The reset here drops the remaining record, so later latest-dialog checks see
		// only the module's own dialogs.
		final main home = AppTestSupport.startMain();
		Intent next = AppTestSupport.openFromMenu(home, title);
		ShadowDialog.reset();
		return next;
	}

	private static BaseActivity host(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static WeShopAroundView openShops() throws Exception {
		// The module's view is the first child of the host's container.
		WeShopAroundView view = (WeShopAroundView) host(tapModule("Nearby shops")).container.getChildAt(0);
		// The first page has ten rows.
		waitForShops(view, 10);
		return view;
	}

	private static void waitForShops(final WeShopAroundView view, final int count) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView list = WeShopAroundView.getListView(view);
				// Waits until no load is running and the adapter holds exactly count rows, so a
				// page of a different size cannot satisfy the wait.
				return !WeShopAroundView.isLoading(view) && list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String shopName(WeShopAroundView view, int position) {
		// Reads the view's data list, not a rendered row.
		return ((ShopItem) WeShopAroundView.getShops(view).get(position)).name;
	}

	private static BaseActivity openShop(WeShopAroundView view, int position) throws Exception {
		BaseActivity list = WeShopAroundView.getActivity(view);
		// Clicks with a null view, then hosts the intent the click started as a new BaseActivity.
		WeShopAroundView.getListView(view).performItemClick(null, position, position);
		return host(AppTestSupport.nextStarted(list));
	}

	@Test
	public void nearbyShopsListByDistanceAndPage() throws Exception {
		WeShopAroundView view = openShops();
		ListView list = WeShopAroundView.getListView(view);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Golden Noodle House", text(first, R.id.BizName));
		assertEquals("营业时间: 08:00-21:00", text(first, R.id.OpenHours));
		assertEquals("135m", text(first, R.id.Distance));
		assertEquals(View.VISIBLE, first.findViewById(R.id.CanUserCard).getVisibility());
		assertEquals("Nearby shops", WeShopAroundView.getActivity(view).getTitle().toString());

		ShopsAroundResult firstPage = WeShopAroundView.getResult(view);
		// Five visible rows from position 5 reach the tenth and last row, which asks for the next
		// page. The call is repeated as a scrolling list would, yet the count must still end at
		// 12, not more.
		WeShopAroundView.getScrollHelper(view).onScroll(list, 5, 5, 10);
		WeShopAroundView.getScrollHelper(view).onScroll(list, 5, 5, 10);
		// Polls up to 400 times at 25 ms each, without idling the looper, until the result object
		// is replaced by the next page's.
		for (int i = 0; i < 400 && WeShopAroundView.getResult(view) == firstPage; i++) {
			Thread.sleep(25);
		}
		Thread.sleep(100);
		// Until the looper runs the notify, the adapter holds the rows that the list was told of.
		assertEquals(list.getCount(), list.getAdapter().getCount());
		waitForShops(view, 12);
		AppTestSupport.idle(300);
		// After a further 300 ms the count is still 12: ten rows plus a two-row second page, with
		// no third request.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("Bamboo Steam Buns", shopName(view, 11));
	}

	@Test
	public void aPageThatFailedToLoadIsLoadedOnTheNextScroll() throws Exception {
		WeShopAroundView view = openShops();
		ListView list = WeShopAroundView.getListView(view);
		// Stopping the server makes the next-page load fail; its error dialog shows the
		// exception's message.
		AppServer.stop();
		WeShopAroundView.getScrollHelper(view).onScroll(list, 5, 5, 10);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof AlertDialog;
			}
		});
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Connection refused", Shadows.shadowOf(error).getMessage().toString());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		server = AppServer.start();
		// After a restart, a scroll of 6 + 4 = 10 must retry that same page, reaching 12 rows.
		WeShopAroundView.getScrollHelper(view).onScroll(list, 6, 4, 10);
		waitForShops(view, 12);
		assertEquals("Bamboo Steam Buns", shopName(view, 11));
	}

	@Test
	public void typeFilterShowsOnlyThatType() throws Exception {
		WeShopAroundView view = openShops();
		// The type label opens a popup list whose third row is Tea. Picking it reloads with that
		// type, leaving three shops and renaming the label.
		WeShopAroundView.getTypeLabel(view).performClick();
		assertTrue(WeShopAroundView.getTypePopup().isShowing());
		ListView types = (ListView) WeShopAroundView.getTypePopup().getContentView();
		assertEquals("Tea", text(types.getAdapter().getView(2, null, types), R.id.TypeName));
		types.performItemClick(null, 2, 2);
		waitForShops(view, 3);
		assertEquals("Tea", WeShopAroundView.getTypeLabel(view).getText().toString());
		assertEquals("Mountain Tea Room", shopName(view, 0));
	}

	@Test
	public void keywordSearchReachesTheServerAndAnEmptiedFieldShowsAll() throws Exception {
		WeShopAroundView view = openShops();
		EditText search = WeShopAroundView.getSearchEdit(view);
		search.setText("books");
		// The search action sends the keyword to the server. Clearing the text then reloads the
		// full first page without another search action.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForShops(view, 3);
		assertEquals("Riverside Books", shopName(view, 0));

		search.setText("");
		waitForShops(view, 10);
		assertEquals("Golden Noodle House", shopName(view, 0));
	}

	@Test
	public void shopDetailShowsTheShopAndItsCallButtonDials() throws Exception {
		// The first shop is given a web address, so the detail screen's web view has a page to
		// load.
		server.data.getJSONObject("shops").getJSONArray("items").getJSONObject(0).put("webUrl", "http://127.0.0.1/shop/1");
		WeShopAroundView view = openShops();
		BaseActivity detail = openShop(view, 0);
		AppTestSupport.idle(100);
		assertEquals("Golden Noodle House", text(detail.container, R.id.around_detail_name));
		assertEquals("12 Jiefang Road", text(detail.container, R.id.around_detail_address));
		assertEquals("http://127.0.0.1/shop/1", Shadows.shadowOf((android.webkit.WebView) detail.findViewById(R.id.around_detail_web)).getLastLoadedUrl());
		// The phone button starts ACTION_DIAL with a tel: URI of the shop's number.
		detail.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:023-6100-0001", dial.getData().toString());
	}

	@Test
	public void shopWithoutPhoneOrDiscountAndAMissingShop() throws Exception {
		WeShopAroundView view = openShops();
		int green = -1;
		// The shop is found by name because its position follows the server's order; green stays
		// -1 if the name is absent.
		for (int i = 0; i < 10; i++) {
			if (shopName(view, i).equals("Green Leaf Tea")) {
				green = i;
			}
		}
		BaseActivity detail = openShop(view, green);
		AppTestSupport.idle(100);
		// Without a phone, the button shows a notice and starts nothing. Without hours, the hours
		// line shows its placeholder. Without a discount, the badge is INVISIBLE.
		assertEquals("No phone number", text(detail.container, R.id.around_detail_phone));
		assertEquals("营业时间: 暂无", text(detail.container, R.id.around_detail_hours));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.around_detail_discount).getVisibility());
		detail.findViewById(R.id.around_detail_phone).performClick();
		assertNull(Shadows.shadowOf(detail).getNextStartedActivity());

		// Removing the first shop on the server after the list has loaded makes the next tap ask
		// for a shop that no longer exists.
		server.data.getJSONObject("shops").getJSONArray("items").remove(0);
		WeShopAroundView.getListView(view).performItemClick(null, 0, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// ProgressDialog extends AlertDialog, so it is excluded here to wait for the error
				// dialog and not the loading one.
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		assertEquals("No such shop.", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void friendsFeedListsEachKindOfRow() throws Exception {
		ViewGroup feed = (ViewGroup) host(tapModule("Friends")).container.getChildAt(0);
		ListView list = (ListView) feed.getChildAt(0);
		// Five rows in kind order: a shared item, a two-image gallery, a row with like and share
		// counts, a row with a video and no counts, and plain text.
		assertEquals(5, list.getAdapter().getCount());
		View share = list.getAdapter().getView(0, null, list);
		assertEquals("Blue teapot, 600 ml", text(share, R.id.dyn_share_title));
		assertEquals(View.VISIBLE, share.findViewById(R.id.dyn_share).getVisibility());
		View gallery = list.getAdapter().getView(1, null, list);
		assertEquals(2, ((ViewGroup) gallery.findViewById(R.id.dyn_grid)).getChildCount());
		View counted = list.getAdapter().getView(2, null, list);
		assertEquals("12", text(counted, R.id.dyn_like));
		assertEquals("2", text(counted, R.id.dyn_share_count));
		View text = list.getAdapter().getView(3, null, list);
		assertEquals(View.VISIBLE, text.findViewById(R.id.dyn_video).getVisibility());
		assertEquals(View.GONE, text.findViewById(R.id.dyn_counts).getVisibility());
		View plain = list.getAdapter().getView(4, null, list);
		assertEquals("Breakfast at the noodle house.", text(plain, R.id.dyn_content));
		assertEquals("3", text(plain, R.id.dyn_like));
	}

	private static View cell(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void photosArePickedFromAlbumsUpToNine() throws Exception {
		// Registers FakeMedia under the media store's authority so the picker's resolver calls
		// reach it.
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		Robolectric.buildContentProvider(FakeMedia.class).create(info);
		BaseActivity picker = host(tapModule("Photos"));
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		// Three cells: a camera cell at position 0 and two photos.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		assertEquals("1/9", text(picker.container, R.id.album_count));

		picker.findViewById(R.id.album_open).performClick();
		ListView covers = (ListView) ((ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(0);
		assertEquals("Trips(12)", text(cell(covers), R.id.AlbumTitle));
		cell(covers).performClick();
		grid = (GridView) picker.findViewById(R.id.album_grid);
		// One photo is already picked, so only clicks 1 to 8 are added. The click at 9 is refused,
		// leaving cell 9 unchecked and the count at 9/9.
		for (int i = 1; i <= 9; i++) {
			grid.performItemClick(null, i, i);
		}
		assertEquals("9/9", text(picker.container, R.id.album_count));
		assertEquals(View.GONE, cell(grid, 9).findViewById(R.id.album_grid_check).getVisibility());

		GridView picked = (GridView) picker.findViewById(R.id.album_picked);
		// Tapping the second picked photo removes it, giving 8/9, and clears the check on grid
		// cell 1.
		cell(picked, 1).performClick();
		assertEquals("8/9", text(picker.container, R.id.album_count));
		assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.album_grid_check).getVisibility());

		picker.findViewById(R.id.album_done).performClick();
		// Eight photos are returned; the first has id 1, the Camera photo picked before the album
		// switch.
		ArrayList result = Shadows.shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals(8, result.size());
		assertEquals("1", ((AlbumPhoto) result.get(0)).id);
	}

	private static View cell(ListView covers) {
		// Row 1 of the album list, which is Trips.
		return covers.getAdapter().getView(1, null, covers);
	}

	@Test
	public void cameraPictureIsAddedToThePickedPhotos() throws Exception {
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		Robolectric.buildContentProvider(FakeMedia.class).create(info);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity picker = host(tapModule("Photos"));
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		cell(grid, 0).performClick();
		Intent camera = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A RESULT_OK with no data adds the camera picture as the first pick, with FakeMedia's
		// next id, 100, and the grid grows from 3 to 4 cells.
		Shadows.shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals("1/9", text(picker.container, R.id.album_count));
		assertEquals("100", ((AlbumPhoto) WeShopAlbumView.getPhotos(null).get(0)).id);
		assertEquals(4, grid.getAdapter().getCount());
	}

	@Test
	public void itemPicturesShowAsAGrid() throws Exception {
		// The third path is empty; the grid still has a cell for it and builds a view.
		Intent intent = new Intent().putExtra("piclist", new String[] {"/images/around_shop.png", "/images/messages_teapot.png", ""});
		AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.album_pictures);
		assertEquals(3, grid.getAdapter().getCount());
		assertNotNull(grid.getAdapter().getView(2, null, grid));
		assertEquals("/images/messages_teapot.png", grid.getAdapter().getItem(1));
		View cell = grid.getAdapter().getView(0, null, grid);
		// Each cell is sized to the width the activity computed.
		assertEquals(activity.imageWidth, cell.findViewById(R.id.album_image).getLayoutParams().width);
	}
}
