/*
 * Robolectric tests that drive the shop home grid, item detail, favourites, comments and
 * evaluation screens against the in-process AppServer, whose JSON data the tests edit to shape
 * each response. Screens are reached by routing an ActionItem through ActionRouter from the
 * launcher activity, taking the Intent it started, building a BaseActivity from that Intent and
 * using the first child of its container as the screen view. Loads finish asynchronously, so the
 * wait helpers poll through AppTestSupport.waitFor until an adapter count, loading view or dialog
 * reaches the expected state. tearDown clears the static login string and stops the server so
 * neither carries into the next test.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.CListView;
import cqmsw.zsq.client3790805.view.CommodityDetailPageView;
import cqmsw.zsq.client3790805.view.WeShopCommentListView;
import cqmsw.zsq.client3790805.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * Reassigned when a test stops and restarts the server; tests change server.data before or
	 * between loads to control what the screens receive.
	 */
	private AppServer server;
	/**
	 * Used only as the starting activity for routing; it is never inspected itself.
	 */
	private BaseActivity launcher;

	@Before
	public void setUp() throws Exception {
		// Started before any activity is built, because the helpers read server.data and the
		// screens request it as soon as they are set up.
		server = AppServer.start();
		launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		// UrlBuilder.loginString is static and AppTestSupport.logIn is used by some tests, so it
		// is reset here rather than left for the next test.
		UrlBuilder.loginString = "";
		AppServer.stop();
	}

	/**
	 * Returns the Intent that ActionRouter started from the given activity, as captured by
	 * AppTestSupport.nextStarted; the null third argument is passed as is.
	 */
	private static Intent route(Activity from, ActionItem item) throws Exception {
		ActionRouter.route(from, item, null);
		return AppTestSupport.nextStarted(from);
	}

	/**
	 * Builds a bare action of a given type and parameter string, for example action(801,
	 * "ItemId=3") as openItem uses it.
	 */
	private static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return item;
	}

	/**
	 * The routed screen view is the first child of the new activity's container; callers cast it,
	 * so an Intent that routes to a different screen fails with a ClassCastException.
	 */
	private static View screen(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get().container.getChildAt(0);
	}

	/**
	 * The shop is the module at index 1 of the app's module list; the first page is expected to
	 * hold 10 rows.
	 */
	private WeShopShopHomeView openShop() throws Exception {
		JSONObject module = server.data.getJSONObject("app").getJSONArray("modules").getJSONObject(1);
		WeShopShopHomeView home = (WeShopShopHomeView) screen(route(launcher, new ActionItem(module)));
		waitRows(home, 10);
		return home;
	}

	/**
	 * All three checks must hold at once: the adapter exists, its count equals rows exactly and
	 * the progress dialog is hidden. Because the count must match exactly, waiting for 12 after a
	 * first page of 10 passes only once the second page has been appended.
	 */
	private static void waitRows(final WeShopShopHomeView home, final int rows) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return WeShopShopHomeView.getAdapter(home) != null && WeShopShopHomeView.getAdapter(home).getCount() == rows
						&& !WeShopShopHomeView.getProgressDialog(home).isShowing();
			}
		});
	}

	/**
	 * Type 801 with an "ItemId=" parameter opens the detail page of that item.
	 */
	private CommodityDetailPageView openItem(int id) throws Exception {
		final CommodityDetailPageView page = (CommodityDetailPageView) screen(route(launcher, action(801, "ItemId=" + id)));
		waitLoaded(page);
		return page;
	}

	/**
	 * The detail page is taken as loaded once its loading-state view is GONE.
	 */
	private static void waitLoaded(final CommodityDetailPageView page) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return CommodityDetailPageView.getLoadingState(page).getVisibility() == View.GONE;
			}
		});
	}

	/**
	 * ProgressDialog extends AlertDialog, so it is excluded explicitly; otherwise a progress
	 * dialog showing during a load would satisfy the check before the real message dialog appears.
	 */
	private static AlertDialog waitDialog() throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
						&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		// The polled condition has already checked the type, so this cast holds.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void shopModuleOpensTheGridThatPagesAndACellOpensItsItem() throws Exception {
		WeShopShopHomeView home = openShop();
		ListView list = WeShopShopHomeView.getListView(home);
		assertTrue(WeShopShopHomeView.getListView(home).hasMore);
		// The last view of the list's adapter is rendered fresh and clicked to request the next
		// page; after it, 12 rows are expected and hasMore turns false.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitRows(home, 12);
		assertFalse(WeShopShopHomeView.getListView(home).hasMore);
		// Each row carries two items side by side: row 0 shows Green tea on the left and a ¥18.00
		// price on the right, and its right cell opens Jasmine tea.
		View row = WeShopShopHomeView.getAdapter(home).getView(0, null, list);
		assertEquals("Green tea", text((TextView) row.findViewById(R.id.shop_home_left_title)));
		assertEquals("\u00a518.00", text((TextView) row.findViewById(R.id.shop_home_right_price)));
		row.findViewById(R.id.shop_right_row).performClick();
		Intent detail = AppTestSupport.nextStarted(WeShopShopHomeView.getActivity(home));
		assertEquals("Jasmine tea", text(CommodityDetailPageView.getTitleText((CommodityDetailPageView) screen(detail))));
	}

	@Test
	public void aFailedPageShowsTheServerMessage() throws Exception {
		WeShopShopHomeView home = openShop();
		// Changing the shop id after the first page makes the next page request fail, which the
		// server answers with its "No such shop" message.
		server.data.getJSONObject("shop").put("id", 2);
		ListView list = WeShopShopHomeView.getListView(home);
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		AlertDialog error = waitDialog();
		assertEquals("No such shop", Shadows.shadowOf(error).getMessage().toString());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(100);
		assertFalse(error.isShowing());
		// Dismissing the error keeps the 10 rows already loaded instead of clearing the grid.
		assertEquals(10, WeShopShopHomeView.getAdapter(home).getCount());
	}

	@Test
	public void typedKeywordNarrowsTheGrid() throws Exception {
		WeShopShopHomeView home = openShop();
		EditText box = WeShopShopHomeView.getSearchInput(home);
		box.performClick();
		// Focus is set through the shadow so the activity reports the box as focused; the idle
		// lets the posted work that widens the box run.
		Shadows.shadowOf(WeShopShopHomeView.getActivity(home)).setCurrentFocus(box);
		AppTestSupport.idle(300);
		assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, box.getLayoutParams().width);
		// A touch at (5, 300) on the home view falls outside the box and collapses it back to
		// WRAP_CONTENT.
		home.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
		assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		box.performClick();
		box.setText("Coffee");
		// The search is started through the IME search action, not a button; the narrowed result
		// has 3 rows and no further pages, and the box is emptied and collapsed afterwards.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitRows(home, 3);
		assertEquals("", text(box));
		assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		assertFalse(WeShopShopHomeView.getListView(home).hasMore);
	}

	@Test
	public void touchesBesideABlankSearchBoxCollapseItWhenNothingHasFocus() throws Exception {
		WeShopShopHomeView home = openShop();
		EditText box = WeShopShopHomeView.getSearchInput(home);
		// Each of the three views gets a touch while no focus has been set, and the box must
		// collapse back to WRAP_CONTENT every time.
		View[] touched = { home, WeShopShopHomeView.getListView(home), home.findViewById(R.id.shop_home_bar) };
		for (View view : touched) {
			box.performClick();
			AppTestSupport.idle(300);
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
			assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		}
	}

	@Test
	public void categoryPicksNarrowTheGridAndTheHeaderShowsAll() throws Exception {
		// Blank names are set on one child and one group so the adapter's handling of empty labels
		// is exercised.
		server.data.getJSONArray("categories").getJSONObject(0).getJSONArray("items").getJSONObject(0).put("name", "");
		server.data.getJSONArray("categories").getJSONObject(2).put("name", "");
		WeShopShopHomeView home = openShop();
		ExpandableListView categories = (ExpandableListView) home.findViewById(R.id.shop_category_list);
		home.findViewById(R.id.shop_home_category).performClick();
		AppTestSupport.idle(600);
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.shop_category_empty).getVisibility());
		ExpandableListAdapter adapter = categories.getExpandableListAdapter();
		View row = adapter.getChildView(0, 1, false, null, categories);
		assertEquals("Coffee", text((TextView) row.findViewById(R.id.item_text)));
		// Passing the Coffee row back as convertView checks that a reused row takes the blank name
		// instead of keeping "Coffee".
		assertEquals("", text((TextView) adapter.getChildView(0, 0, false, row, categories).findViewById(R.id.item_text)));
		row = adapter.getGroupView(0, false, null, categories);
		assertEquals("", text((TextView) adapter.getGroupView(2, false, row, categories).findViewById(R.id.item_text)));
		// Picking the Coffee child narrows the grid to 3 rows and hides the category list.
		adapter.getChildView(0, 1, false, null, categories).performClick();
		waitRows(home, 3);
		assertEquals(View.GONE, categories.getVisibility());
		categories.performItemClick(adapter.getGroupView(2, false, null, categories), 7, 2);
		waitRows(home, 2);
		// The first view of the list's adapter is the header; clicking it restores all 10 rows and
		// resets the category id to 0.
		categories.getAdapter().getView(0, null, categories).performClick();
		waitRows(home, 10);
		assertEquals(0, WeShopShopHomeView.getCategoryId(home));
	}

	@Test
	public void itemDetailShowsTheProduct() throws Exception {
		// Blanking the second picture of item 1 tests that a gallery cell with an empty picture
		// falls back to the activity's default image.
		server.data.getJSONArray("items").getJSONObject(0).getJSONArray("pictures").put(1, "");
		CommodityDetailPageView page = openItem(1);
		assertEquals("Green tea", text(CommodityDetailPageView.getTitleText(page)));
		assertEquals("Green tea", CommodityDetailPageView.getActivity(page).getTitle().toString());
		assertEquals("\u00a512.50", text(CommodityDetailPageView.getPriceText(page)));
		assertEquals("\u00a515.00", text(CommodityDetailPageView.getOriginalPriceText(page)));
		assertEquals("Buy now", text(CommodityDetailPageView.getBuyButtonText(page)));
		assertEquals("Comments (2)", text(CommodityDetailPageView.getLinkTitleText(page)));
		AdapterView gallery = CommodityDetailPageView.getGalleryView(page);
		assertEquals(2, gallery.getAdapter().getCount());
		View picture = gallery.getAdapter().getView(0, null, gallery);
		final ImageView image = (ImageView) picture.findViewById(R.id.shop_image_item);
		final Bitmap none = CommodityDetailPageView.getActivity(page).defaultImage;
		// The cell counts as loaded once its bitmap is no longer the default one.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((BitmapDrawable) image.getDrawable()).getBitmap() != none;
			}
		});
		// Rebinding the loaded cell for the blank picture must reset it to the default bitmap
		// rather than keep the previous picture.
		gallery.getAdapter().getView(1, picture, gallery);
		assertEquals(none, ((BitmapDrawable) image.getDrawable()).getBitmap());
		assertEquals(View.GONE, CommodityDetailPageView.getPromotionText(page).getVisibility());
		// Item 24 is the sold-out case: the buy button says "Sold out", has no click listener, and
		// no original price is shown.
		page = openItem(24);
		assertEquals("Sold out", text(CommodityDetailPageView.getBuyButtonText(page)));
		assertEquals(View.GONE, CommodityDetailPageView.getOriginalPriceText(page).getVisibility());
		assertFalse(CommodityDetailPageView.getBuyButton(page).hasOnClickListeners());
	}

	@Test
	public void detailReloadFailureOffersRetryAndAnErrorOffersRetryOrExit() throws Exception {
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, route(launcher, action(801, "ItemId=2"))).setup();
		CommodityDetailPageView page = (CommodityDetailPageView) controller.get().container.getChildAt(0);
		waitLoaded(page);
		// Removing the item from the server data makes the next reload of this page fail.
		JSONObject item = (JSONObject) server.data.getJSONArray("items").remove(1);
		// Cycling the activity through stop and restart reloads the page; the failure shows a list
		// dialog whose first entry is Retry, with the progress dialog already hidden.
		controller.pause().stop().restart().start().resume();
		AlertDialog choice = waitDialog();
		assertEquals("Retry", choice.getListView().getAdapter().getItem(0).toString());
		assertFalse(CommodityDetailPageView.getProgressDialog(page).isShowing());
		controller.pause().stop().restart().start().resume();
		choice = waitDialog();
		// A failed reload leaves the previously loaded title on both the page and the activity.
		assertEquals("Jasmine tea", controller.get().getTitle().toString());
		assertEquals("Jasmine tea", text(CommodityDetailPageView.getTitleText(page)));
		// The item is put back with a new title and price, so a successful retry shows up as a
		// title change and a ¥36.00 price.
		server.data.getJSONArray("items").put(item.put("title", "Jasmine tea, new harvest").put("price", 36));
		Shadows.shadowOf(choice.getListView()).performItemClick(0);
		AppTestSupport.waitFor(titleIs(page, "Jasmine tea, new harvest"));
		assertEquals("\u00a536.00", text(CommodityDetailPageView.getPriceText(page)));

		// With the server stopped, refreshPage fails to connect, and that error dialog offers Exit
		// as its negative button next to the positive retry button.
		AppServer.stop();
		CommodityDetailPageView.refreshPage(page, controller.get());
		AlertDialog error = waitDialog();
		assertEquals("Exit", text(error.getButton(DialogInterface.BUTTON_NEGATIVE)));
		// The server is restarted and its data edited before the positive button is pressed, so
		// the retried load succeeds and shows the new title.
		server = AppServer.start();
		server.data.getJSONArray("items").getJSONObject(1).put("title", "Jasmine tea again");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(titleIs(page, "Jasmine tea again"));
	}

	/**
	 * Builds a waitFor condition that holds once the page's title view shows exactly the given
	 * text.
	 */
	private static Callable<Boolean> titleIs(final CommodityDetailPageView page, final String title) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return title.equals(text(CommodityDetailPageView.getTitleText(page)));
			}
		};
	}

	@Test
	public void detailButtonsOpenTheOrderTheAlbumAndTheShare() throws Exception {
		CommodityDetailPageView page = openItem(3);
		BaseActivity activity = CommodityDetailPageView.getActivity(page);
		// Buying opens an action of type 900 carrying the same "ItemId=3" parameter.
		CommodityDetailPageView.getBuyButton(page).performClick();
		Intent buy = AppTestSupport.nextStarted(activity);
		assertEquals(900, ((ActionItem) buy.getSerializableExtra("ActionItem")).type);
		assertEquals("ItemId=3", ((ActionItem) buy.getSerializableExtra("ActionItem")).actionParam);
		// Tapping the main image opens AlbumActivity with both of the item's pictures in
		// "piclist".
		CommodityDetailPageView.getMainImage(page).performClick();
		Intent album = AppTestSupport.nextStarted(activity);
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(2, album.getStringArrayExtra("piclist").length);
		CommodityDetailPageView.getShareButton(page).performClick();
		Intent share = AppTestSupport.nextStarted(activity);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Oolong tea", share.getStringExtra("Title"));
	}

	@Test
	public void markingAddsTheItemToTheFavouritesOfTheLoggedInUser() throws Exception {
		CommodityDetailPageView page = openItem(5);
		// Without a login, marking shows a "Please log in first" dialog instead of navigating.
		CommodityDetailPageView.getMarkClickArea(page).performClick();
		assertEquals("Please log in first", Shadows.shadowOf(waitDialog()).getMessage().toString());

		AppTestSupport.logIn(server, "alice");
		// After logging in, a new detail page is opened, and marking now opens the favourites
		// list.
		page = openItem(5);
		CommodityDetailPageView.getMarkClickArea(page).performClick();
		CListView favourites = (CListView) screen(AppTestSupport.nextStarted(CommodityDetailPageView.getActivity(page)));
		// The server stores item 5 as the first entry of the favourites array under key "1".
		assertEquals(5, server.data.getJSONObject("favourites").getJSONArray("1").getInt(0));
		assertEquals("White tea  \u00a532.00", favourites.getAdapter().getItem(1).toString());
		// Opening item 5 again shows the mark text for an item already in the favourites.
		assertEquals("In my favourites (tap to remove)", text(CommodityDetailPageView.getMarkText(openItem(5))));
		favourites.performItemClick(null, 1, 0);
		Intent detail = AppTestSupport.nextStarted((Activity) favourites.getContext());
		assertEquals("ItemId=5", ((ActionItem) detail.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void linkOpensTheItemsComments() throws Exception {
		CommodityDetailPageView page = openItem(1);
		CommodityDetailPageView.getLinkLayout(page).performClick();
		WeShopCommentListView comments = (WeShopCommentListView) screen(AppTestSupport.nextStarted(CommodityDetailPageView.getActivity(page)));
		// The comment list for item 1 has 3 adapter entries; entry 1 ends with the comment text.
		assertEquals(3, comments.getAdapter().getCount());
		assertTrue(comments.getAdapter().getItem(1).toString().endsWith("Good value, fast delivery."));
	}

	@Test
	public void evaluationPicturesArePickedFromThePhonesAlbumsAndShown() throws Exception {
		AppTestSupport.logIn(server, "alice");
		ProviderInfo media = new ProviderInfo();
		media.authority = MediaStore.AUTHORITY;
		// AroundTest.FakeMedia is registered under the MediaStore authority so the album picker
		// can read pictures from it.
		Robolectric.buildContentProvider(AroundTest.FakeMedia.class).create(media);
		// The shop is reached here from the main menu's "Shop" entry instead of through the
		// router.
		WeShopShopHomeView home = (WeShopShopHomeView) screen(AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Shop"));
		waitRows(home, 10);
		WeShopShopHomeView.getAdapter(home).getView(0, null, null).findViewById(R.id.shop_right_row).performClick();
		CommodityDetailPageView page = (CommodityDetailPageView) screen(AppTestSupport.nextStarted(WeShopShopHomeView.getActivity(home)));
		waitLoaded(page);
		CommodityDetailPageView.getMoreButton(page).performClick();
		ViewGroup evaluation = (ViewGroup) screen(AppTestSupport.nextStarted(CommodityDetailPageView.getActivity(page)));
		Activity host = (Activity) evaluation.getContext();
		// Child 2 of the evaluation screen starts the album picker for a result.
		evaluation.getChildAt(2).performClick();
		Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
		((GridView) picker.findViewById(R.id.album_grid)).performItemClick(null, 2, 2);
		picker.findViewById(R.id.album_done).performClick();
		// Robolectric does not hand results back between activities by itself, so the picker's
		// result code and Intent are passed to the host here; child 3 then holds one picked
		// picture.
		Shadows.shadowOf(host).receiveResult(started, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
		assertEquals(1, ((ViewGroup) evaluation.getChildAt(3)).getChildCount());
	}

	@Test
	public void unknownShopShowsTheServerMessage() throws Exception {
		// The router is called directly and no routed screen is built, so the "No such shop"
		// dialog must come from the routing step itself.
		ActionRouter.route(launcher, action(800, "ShopId=7"), null);
		assertEquals("No such shop", Shadows.shadowOf(waitDialog()).getMessage().toString());
	}
}
