/*
 * Drives the shop's buy and cart flows end to end under Robolectric against an in-process
 * AppServer. The tests both seed and read back the server's JSON data: orders, coupons, items,
 * receivers and carts. setUp starts the server and logs a user in. Screens are opened by routing
 * ActionItems or by tapping through the main menu, and each started Intent is built into a fresh
 * BaseActivity with start. Loads finish asynchronously, so steps poll AppTestSupport.waitFor
 * before asserting, and returnResult hands results between screens. tearDown closes windows,
 * clears the static login string and stops the server.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.component.MyRange;
import cqmsw.zsq.client3790805.view.CommodityDetailPageView;
import cqmsw.zsq.client3790805.view.WeShopMyOrderView;
import cqmsw.zsq.client3790805.view.WeShopOrderCartView;
import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;
import cqmsw.zsq.client3790805.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.CartRow;
import unnamed.ShopCoupon;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
	/**
	 * A fresh server for each test; its data object is the JSON store the assertions read after a
	 * submit.
	 */
	private AppServer server;
	/**
	 * A plain BaseActivity used as the context that routed actions start from, so
	 * nextStarted(launcher) yields the screen each route opened.
	 */
	private BaseActivity launcher;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		AppTestSupport.logIn(server, "alice");
		launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		// loginString is static, so without this reset a later test would start with this test's
		// session.
		UrlBuilder.loginString = "";
		AppServer.stop();
	}

	/**
	 * Builds the ActionItem the router dispatches on: type selects the screen, and actionParam
	 * carries its parameters, such as "ItemId=9".
	 */
	private static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return item;
	}

	private static BaseActivity start(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The order page of an item, opened as the router opens its buy action. */
	private WeShopOrderSubmitView orderPage(int itemId) throws Exception {
		// Type 900 with an ItemId param opens WeShopOrderSubmitView. The router only starts an
		// Intent on launcher, which is then built into its own activity.
		ActionRouter.route(launcher, action(900, "ItemId=" + itemId), null);
		final WeShopOrderSubmitView page = (WeShopOrderSubmitView) start(AppTestSupport.nextStarted(launcher)).screen;
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The page is done once its item info has loaded, or once a non-progress
				// AlertDialog shows, which is how a refused page ends. && binds before ||, so the
				// two dialog checks form one term. ProgressDialog is excluded because it is itself
				// an AlertDialog.
				return WeShopOrderSubmitView.getItemInfo(page) != null || ShadowDialog.getLatestDialog() instanceof AlertDialog
						&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		return page;
	}

	private static String total(WeShopOrderSubmitView page) {
		return WeShopOrderSubmitView.getTotalView(page).getText().toString();
	}

	/**
	 * Condition for waitFor that holds once the view shows exactly this text, for example a total
	 * of "¥26.00".
	 */
	private static Callable<Boolean> shows(final TextView view, final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.getText().toString().equals(text);
			}
		};
	}

	/** Taps the receiver, picks this row of the address list and hands the result back. */
	private static void pickAddress(Activity activity, View receiver, int row) throws Exception {
		tap(receiver);
		Intent started = AppTestSupport.nextStarted(activity);
		BaseActivity list = start(started);
		((ListView) ((ViewGroup) list.screen).getChildAt(1)).performItemClick(null, row, row);
		returnResult(activity, started, list);
	}

	/** Hands the result that `done` set back to `caller`, which started it with `started`. */
	private static void returnResult(Activity caller, Intent started, Activity done) {
		// Robolectric does not run a finished screen's result back into its starter. This feeds
		// the code and Intent that done set into caller's onActivityResult for the Intent that
		// started it.
		Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(done).getResultCode(),
				Shadows.shadowOf(done).getResultIntent());
	}

	private static AlertDialog waitAlert() throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Waits for a showing AlertDialog. A loading ProgressDialog is excluded because it
				// would otherwise match.
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
						&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String message(AlertDialog dialog) {
		return Shadows.shadowOf(dialog).getMessage().toString();
	}

	/** Taps a view as a user does: the row around it that takes the tap. */
	private static void tap(View view) {
		// Climbs from the label to the first ancestor with a click listener, since the listener
		// sits on the row rather than on the text view.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static Dialog countDialog(WeShopOrderSubmitView page) {
		// Tapping the count row opens the quantity dialog, which the page keeps and getCountDialog
		// returns.
		tap(WeShopOrderSubmitView.getCountView(page));
		return WeShopOrderSubmitView.getCountDialog(page);
	}

	private static void pickCoupon(WeShopOrderSubmitView page, int position) {
		// Tapping the price row opens the coupon chooser as the latest dialog. The row view is
		// built through the adapter so the item click gets a real view, and position doubles as
		// id.
		tap(WeShopOrderSubmitView.getPriceView(page));
		ListView coupons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.order_coupon_list);
		coupons.performItemClick(coupons.getAdapter().getView(position, null, coupons), position, position);
	}

	private JSONObject order(int index) throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		// A negative index counts from the end: -1 is the newest order and -2 the one before it.
		return orders.getJSONObject(index < 0 ? orders.length() + index : index);
	}

	/**
	 * Linear search by id; returns null when no entry has it.
	 */
	private static JSONObject find(JSONArray all, int id) throws Exception {
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("id") == id) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** Oolong tea's order page, opened from the main menu's "Shop", its cell and "Buy now". */
	private WeShopOrderSubmitView buyOolongTea() throws Exception {
		// Opens the shop home from the main menu and waits until its adapter holds more than one
		// entry, so position 1 exists to be tapped.
		final WeShopShopHomeView home = (WeShopShopHomeView) start(AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Shop")).screen;
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return WeShopShopHomeView.getAdapter(home) != null && WeShopShopHomeView.getAdapter(home).getCount() > 1;
			}
		});
		WeShopShopHomeView.getAdapter(home).getView(1, null, null).findViewById(R.id.shop_left_row).performClick();
		// The detail page is built from the home's next Intent and is waited on until its loading
		// view is gone, so the buy button acts on loaded data.
		final CommodityDetailPageView detail = (CommodityDetailPageView) start(AppTestSupport.nextStarted(WeShopShopHomeView.getActivity(home))).screen;
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return CommodityDetailPageView.getLoadingState(detail).getVisibility() == View.GONE;
			}
		});
		CommodityDetailPageView.getBuyButton(detail).performClick();
		WeShopOrderSubmitView page = (WeShopOrderSubmitView) start(AppTestSupport.nextStarted(CommodityDetailPageView.getActivity(detail))).screen;
		// Returns only once the total reads ¥26.00, the count-1 price that the tests below compare
		// against.
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a526.00"));
		return page;
	}

	@Test
	public void buyOpensTheOrderPageWhereTheCountMovesThePriceAndStopsAtTheStock() throws Exception {
		WeShopOrderSubmitView page = buyOolongTea();
		assertEquals("Alice Wang", WeShopOrderSubmitView.getReceiverNameView(page).getText().toString());
		// The info block is the third child of the page's first child, and its first TextView
		// names the seller.
		ViewGroup infos = (ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(2);
		assertEquals("Seller: Spring Tea and Snacks", ((TextView) infos.getChildAt(0)).getText().toString());

		Dialog dialog = countDialog(page);
		assertEquals("13", ((TextView) dialog.findViewById(R.id.maxcount)).getText().toString());
		// Child 2 of the MyRange is the step-up control. The two clicks below take the count from
		// 1 to 3, and confirm prices it at ¥68.00.
		MyRange range = (MyRange) dialog.findViewById(R.id.count_range);
		((ViewGroup) range).getChildAt(2).performClick();
		((ViewGroup) range).getChildAt(2).performClick();
		dialog.findViewById(R.id.confirm).performClick();
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getCountView(page), "3"));
		assertEquals("\u00a568.00", total(page));

		// The reopened dialog is read through the range taken at the first opening, so these
		// checks rely on the dialog reusing that MyRange.
		dialog = countDialog(page);
		// Typed counts above the cap of 13 are clamped. Both 99 and a twelve-digit number, which
		// is beyond int range, read back as 13, and stepping up at 13 stays at 13.
		MyRange.getTextBox(range).setText("99");
		assertEquals("13", MyRange.getTextBox(range).getText().toString());
		MyRange.getTextBox(range).setText("123456789012");
		assertEquals("13", MyRange.getTextBox(range).getText().toString());
		((ViewGroup) range).getChildAt(2).performClick();
		assertEquals("13", MyRange.getTextBox(range).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a5328.00"));
		// Confirming 13 shows ¥328.00, and the page's item info holds the count that was priced.
		assertEquals(13, WeShopOrderSubmitView.getItemInfo(page).count);
	}

	@Test
	public void aCountChangeShowsTheTotalWithTheChosenCouponThatTheOrderIsCharged() throws Exception {
		WeShopOrderSubmitView page = buyOolongTea();
		// Coupon 0 is chosen before the count change. The new total for three units, ¥73.00, must
		// also be the total the server records for the order.
		pickCoupon(page, 0);
		Dialog dialog = countDialog(page);
		MyRange.getTextBox((MyRange) dialog.findViewById(R.id.count_range)).setText("3");
		dialog.findViewById(R.id.confirm).performClick();
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getCountView(page), "3"));
		assertEquals("\u00a573.00", total(page));
		submit(page);
		// Submit starts the next screen, which is taken from the queue before the newest order is
		// read.
		AppTestSupport.nextStarted(WeShopOrderSubmitView.getActivity(page));
		assertEquals(73.0, order(-1).getDouble("total"), 0.001);
	}

	@Test
	public void anotherAddressIsPricedForTheCountThePageHoldsNotACancelledPick() throws Exception {
		WeShopOrderSubmitView page = buyOolongTea();
		BaseActivity activity = WeShopOrderSubmitView.getActivity(page);
		Dialog dialog = countDialog(page);
		MyRange.getTextBox((MyRange) dialog.findViewById(R.id.count_range)).setText("13");
		// Count 13 is typed and then cancelled, so the address pick must price count 1. ¥34.00 is
		// ¥26.00 plus the ¥8.00 extra for address row 1, the same gap seen between ¥12.50 and
		// ¥20.50 in the next test.
		dialog.findViewById(R.id.cancel).performClick();
		pickAddress(activity, WeShopOrderSubmitView.getReceiverNameView(page), 1);
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a534.00"));
	}

	@Test
	public void aCancelledPickIsNotShownWhenTheDialogOpensAgain() throws Exception {
		// Item 1's page. One step-up is cancelled, so reopening must show 1 again, and confirming
		// keeps the total at ¥12.50.
		WeShopOrderSubmitView page = orderPage(1);
		Dialog dialog = countDialog(page);
		MyRange range = (MyRange) dialog.findViewById(R.id.count_range);
		((ViewGroup) range).getChildAt(2).performClick();
		dialog.findViewById(R.id.cancel).performClick();
		countDialog(page);
		assertEquals("1", MyRange.getTextBox(range).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		// Idles rather than waiting on a change, since the total is expected to stay the same.
		AppTestSupport.idle(300);
		assertEquals("\u00a512.50", total(page));
		((ViewGroup) range).getChildAt(0).performClick();
		// Stepping down at 1 leaves 1, so the count does not drop below one.
		assertEquals("1", MyRange.getTextBox(range).getText().toString());
	}

	@Test
	public void anotherAddressFromTheListChangesTheFreightAndTheTotal() throws Exception {
		WeShopOrderSubmitView page = orderPage(1);
		BaseActivity activity = WeShopOrderSubmitView.getActivity(page);
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a512.50"));
		tap(WeShopOrderSubmitView.getReceiverNameView(page));
		Intent started = AppTestSupport.nextStarted(activity);
		// Tapping the receiver name starts the address list as action type 210.
		assertEquals(210, ((ActionItem) started.getSerializableExtra("ActionItem")).type);
		BaseActivity list = start(started);
		ListView rows = (ListView) ((ViewGroup) list.screen).getChildAt(1);
		// Row 0 is the default address, marked with a trailing "(default)"; row 1 is the one
		// picked.
		assertTrue(rows.getAdapter().getItem(0).toString().endsWith("(default)"));
		rows.performItemClick(null, 1, 1);
		returnResult(activity, started, list);
		assertEquals("Guangdong Guangzhou Tianhe District 8 Pearl River Road, office 3",
				WeShopOrderSubmitView.getReceiverAddressView(page).getText().toString());
		// The Guangzhou address raises the total from ¥12.50 to ¥20.50, ¥8.00 more freight, and
		// the page records receiver id 2.
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a520.50"));
		assertEquals(2, WeShopOrderSubmitView.getReceiverId(page));
	}

	@Test
	public void aCouponTakesItsAmountOffAndNoCouponPutsItBack() throws Exception {
		// Item 9 costs ¥58.00 with no coupon. Coupon row 1 takes ¥10.00 off to ¥48.00, puts its
		// text in the price label and hides the coupon container. Row 2 is the no-coupon choice,
		// which restores ¥58.00, sets couponId to -1 and shows the container again.
		WeShopOrderSubmitView page = orderPage(9);
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a558.00"));
		pickCoupon(page, 1);
		assertEquals("\u00a548.00", total(page));
		assertEquals("10.00 off an order over the limit", WeShopOrderSubmitView.getPriceView(page).getText().toString());
		assertEquals(View.GONE, WeShopOrderSubmitView.getCouponContainer(page).getVisibility());
		pickCoupon(page, 2);
		assertEquals("\u00a558.00", total(page));
		assertEquals(-1, WeShopOrderSubmitView.getCouponId(page));
		assertEquals(View.VISIBLE, WeShopOrderSubmitView.getCouponContainer(page).getVisibility());
	}

	@Test
	public void submitCreatesTheOrderThatMyOrdersListsAndOpensThePayScreen() throws Exception {
		WeShopOrderSubmitView page = orderPage(9);
		BaseActivity activity = WeShopOrderSubmitView.getActivity(page);
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a558.00"));
		// Coupon row 0 on the ¥58.00 item leaves ¥53.00, so it takes ¥5.00 off. The note typed
		// here is stored as the order's comment.
		pickCoupon(page, 0);
		WeShopOrderSubmitView.getNoteInput(page).setText("Ring twice");
		submit(page);
		// A priced order opens WeShopPayActivity, carrying the new order's id as TID and the
		// seller's uid as toUID.
		Intent pay = AppTestSupport.nextStarted(activity);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		JSONObject order = order(-1);
		assertEquals(order.getLong("id"), pay.getLongExtra("TID", 0));
		assertEquals(3003, pay.getLongExtra("toUID", 0));
		assertTrue(pay.getStringExtra("PayTypeList").contains("Wallet"));
		assertEquals("1", order.getString("userId"));
		assertEquals("new", order.getString("state"));
		assertEquals(53.0, order.getDouble("total"), 0.001);
		assertEquals("Ring twice", order.getString("comment"));
		// The submit also marks coupon 31 used and leaves item 9 with 18 in stock.
		assertEquals("used", find(server.data.getJSONArray("coupons"), 31).getString("state"));
		assertEquals(18, find(server.data.getJSONArray("items"), 9).getInt("stock"));

		// Type 200003 opens My orders. Its list is awaited until it has more than one row, and the
		// newest order, Espresso beans at ¥53.00, comes first.
		ActionItem myOrders = action(200003, "");
		ActionRouter.route(launcher, myOrders, null);
		WeShopMyOrderView orders = (WeShopMyOrderView) start(AppTestSupport.nextStarted(launcher)).screen;
		final ListView list = WeShopMyOrderView.getListView(orders);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 1;
			}
		});
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Espresso beans", ((TextView) first.findViewById(R.id.order_name)).getText().toString());
		assertEquals("\u00a553.00", ((TextView) first.findViewById(R.id.order_total)).getText().toString());
	}

	private static void submit(final WeShopOrderSubmitView page) {
		// The submit button is the last child of the form that holds the note input.
		ViewGroup form = (ViewGroup) WeShopOrderSubmitView.getNoteInput(page).getParent();
		form.getChildAt(form.getChildCount() - 1).performClick();
	}

	@Test
	public void anOrderThatCostsNothingNeedsNoPaymentAndOpensMyOrders() throws Exception {
		// Adds an accepted coupon 43 for user 1. It appears as coupon row 2 on item 7's ¥9.90 page
		// and brings the total to ¥0.00.
		server.data.getJSONArray("coupons").put(new JSONObject().put("id", 43).put("userId", "1")
				.put("state", "accepted").put("type", 3).put("value", 20));
		WeShopOrderSubmitView page = orderPage(7);
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a59.90"));
		pickCoupon(page, 2);
		assertEquals("\u00a50.00", total(page));
		submit(page);
		// With nothing to pay, submit skips the pay screen and starts type 200003 with buyok set.
		Intent done = AppTestSupport.nextStarted(WeShopOrderSubmitView.getActivity(page));
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).type);
		assertTrue(done.getBooleanExtra("buyok", false));
		assertEquals(0.0, order(-1).getDouble("total"), 0.001);
	}

	@Test
	public void submitRulesAskForAnAddressRefuseASmallOrderForItsCouponAndASecondSubmit() throws Exception {
		WeShopOrderSubmitView page = orderPage(1);
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a512.50"));
		int orders = server.data.getJSONArray("orders").length();
		// Coupon row 1 (coupon 32) leaves ¥12.50 unchanged, and submit is refused because the
		// order is under the coupon's ¥50.00 limit. The coupon stays accepted.
		pickCoupon(page, 1);
		assertEquals("\u00a512.50", total(page));
		submit(page);
		assertEquals("This coupon needs an order over \u00a550.00.", message(waitAlert()));
		waitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("accepted", find(server.data.getJSONArray("coupons"), 32).getString("state"));
		ViewGroup form = (ViewGroup) WeShopOrderSubmitView.getNoteInput(page).getParent();
		// The control just before the submit button clears the coupon, so the price label reads
		// "No coupon".
		form.getChildAt(form.getChildCount() - 2).performClick();
		assertEquals("No coupon", WeShopOrderSubmitView.getPriceView(page).getText().toString());
		submit(page);
		AppTestSupport.nextStarted(WeShopOrderSubmitView.getActivity(page));
		assertEquals(orders + 1, server.data.getJSONArray("orders").length());
		// A second submit of the same page is refused and adds no order.
		submit(page);
		assertEquals("This order has already been submitted.", message(waitAlert()));
		assertEquals(orders + 1, server.data.getJSONArray("orders").length());

		// With receiver id 0 the page has no address, so submit shows the address prompt.
		WeShopOrderSubmitView.setReceiverId(page, 0);
		submit(page);
		assertEquals("请填写收货地址！", message(waitAlert()));
	}

	@Test
	public void theOrderPageNeedsALogInAndAnAreaThatIsDeliveredTo() throws Exception {
		// With no session, the page shows the log-in alert instead of loading.
		UrlBuilder.loginString = "";
		orderPage(1);
		assertEquals("Please log in first.", message(waitAlert()));
		// Restores a session, then moves receiver 0 to city 311. Stepping the count up is then
		// refused with the no-delivery alert, and the count stays 1.
		UrlBuilder.loginString = "session-alice";
		server.data.getJSONArray("receivers").getJSONObject(0).put("cityId", 311);
		WeShopOrderSubmitView page = orderPage(1);
		Dialog dialog = countDialog(page);
		((ViewGroup) dialog.findViewById(R.id.count_range)).getChildAt(2).performClick();
		dialog.findViewById(R.id.confirm).performClick();
		assertEquals("No delivery to this area", message(waitAlert()));
		assertEquals("1", WeShopOrderSubmitView.getCountView(page).getText().toString());
	}

	@Test
	public void aNewUserAddsAnAddressThroughTheCityPickerAndCanSubmit() throws Exception {
		AppTestSupport.logIn(server, "bob");
		WeShopOrderSubmitView page = orderPage(2);
		BaseActivity activity = WeShopOrderSubmitView.getActivity(page);
		// Bob has no saved address, so the page shows the empty-address view, whose form opens
		// with IsFirst set.
		assertEquals(View.VISIBLE, WeShopOrderSubmitView.getEmptyAddressView(page).getVisibility());
		tap(WeShopOrderSubmitView.getEmptyAddressView(page));
		Intent formStarted = AppTestSupport.nextStarted(activity);
		assertTrue(formStarted.getBooleanExtra("IsFirst", false));
		final BaseActivity form = start(formStarted);
		// Form children by index: 0 name, 1 phone, 3 area picker, 4 street, 5 save.
		ViewGroup fields = (ViewGroup) form.screen;
		((EditText) fields.getChildAt(0)).setText("Bob Li");
		((EditText) fields.getChildAt(1)).setText("13900000009");
		((EditText) fields.getChildAt(4)).setText("3 Harbour Street");
		fields.getChildAt(3).performClick();

		// The picker runs three levels, each its own activity. Picking a district finishes every
		// level, and the results are handed back innermost first, district to city to province to
		// form.
		Intent provinces = AppTestSupport.nextStarted(form);
		BaseActivity level0 = start(provinces);
		ListView list0 = (ListView) level0.screen;
		assertEquals("Zhejiang", ((unnamed.CityItem) list0.getAdapter().getItem(0)).name);
		list0.getAdapter().getView(1, null, list0).performClick();
		Intent cities = AppTestSupport.nextStarted(level0);
		BaseActivity level1 = start(cities);
		ListView list1 = (ListView) level1.screen;
		// Row 0 of a lower level is a back row naming the parent, here "< Guangdong".
		assertEquals("< Guangdong", ((TextView) list1.getAdapter().getView(0, null, list1)).getText().toString());
		list1.getAdapter().getView(2, null, list1).performClick();
		Intent districts = AppTestSupport.nextStarted(level1);
		BaseActivity level2 = start(districts);
		ListView list2 = (ListView) level2.screen;
		list2.getAdapter().getView(2, null, list2).performClick();
		assertTrue(level2.isFinishing());
		returnResult(level1, districts, level2);
		assertTrue(level1.isFinishing());
		returnResult(level0, cities, level1);
		assertTrue(level0.isFinishing());
		returnResult(form, provinces, level0);
		assertEquals("Guangdong Shenzhen Nanshan District", ((TextView) fields.getChildAt(3)).getText().toString());

		// Save stores the new address and finishes the form. Its result then fills the order
		// page's address and total.
		fields.getChildAt(5).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return form.isFinishing();
			}
		});
		returnResult(activity, formStarted, form);
		assertEquals("Guangdong Shenzhen Nanshan District 3 Harbour Street",
				WeShopOrderSubmitView.getReceiverAddressView(page).getText().toString());
		AppTestSupport.waitFor(shows(WeShopOrderSubmitView.getTotalView(page), "\u00a526.00"));
		submit(page);
		AppTestSupport.nextStarted(activity);
		assertEquals("2", order(-1).getString("userId"));
		// The new receiver, id 3, is stored as the default.
		assertTrue(find(server.data.getJSONArray("receivers"), 3).getBoolean("isDefault"));
	}

	@Test
	public void thePickerGoesBackThroughEarlierPicksAndSaysWhenAPlaceHasNoSmallerAreas() throws Exception {
		// Type 211 opens the address form directly.
		Intent intent = new Intent(launcher, BaseActivity.class).putExtra("ActionItem", action(211, ""));
		BaseActivity form = start(intent);
		ViewGroup fields = (ViewGroup) form.screen;
		((TextView) fields.getChildAt(3)).performClick();
		BaseActivity level0 = start(AppTestSupport.nextStarted(form));
		ListView list0 = (ListView) level0.screen;
		// Once entry 11 of the cities data is removed, province row 2 yields "No such place.", and
		// the neutral button dismisses the alert.
		server.data.getJSONArray("cities").remove(11);
		list0.getAdapter().getView(2, null, list0).performClick();
		assertEquals("No such place.", message(waitAlert()));
		waitAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		list0.getAdapter().getView(3, null, list0).performClick();
		BaseActivity level1 = start(AppTestSupport.nextStarted(level0));
		ListView list1 = (ListView) level1.screen;
		// City row 1 has no smaller areas, so an alert says so. Back row 0 then finishes only the
		// city level, leaving the province level open.
		list1.getAdapter().getView(1, null, list1).performClick();
		assertEquals("There is no smaller area to choose here.", message(waitAlert()));
		list1.getAdapter().getView(0, null, list1).performClick();
		assertTrue(level1.isFinishing());
		assertFalse(level0.isFinishing());

		// Saving with empty fields is refused.
		fields.getChildAt(5).performClick();
		assertEquals("Please give the name, a phone number and the address.", message(waitAlert()));
	}

	/** The cart, opened from the main menu. */
	private WeShopOrderCartView openCart() throws Exception {
		final main home = AppTestSupport.startMain();
		final WeShopOrderCartView cart = (WeShopOrderCartView) start(AppTestSupport.openFromMenu(home, "My cart")).screen;
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The cart is ready once the first group has rows and its shop row's shipping text
				// has been filled. Each group is held as a raw ArrayList, hence the casts.
				return cart.cartGroups.size() > 0 && ((java.util.ArrayList) cart.cartGroups.get(0)).size() > 0
						&& shopRow(cart, 0).shippingValue.length() > 0;
			}
		});
		return cart;
	}

	private static CartRow shopRow(WeShopOrderCartView cart, int group) {
		// Element 0 of each group is the shop's CartRow, which carries its shipping label and
		// value.
		return (CartRow) ((java.util.ArrayList) cart.cartGroups.get(group)).get(0);
	}

	@Test
	public void theCartComputesItsShippingPerAddressAndShop() throws Exception {
		WeShopOrderCartView cart = openCart();
		BaseActivity activity = WeShopOrderCartView.getActivity(cart);
		// Picking row 1 then row 0 moves the total between ¥219.00 and ¥211.00. The ¥8.00 gap is
		// the express fee the first shop charges at address 1, while the second shop stays free
		// over ¥99.
		assertEquals("Free delivery in the province", shopRow(cart, 0).shippingValue);
		assertEquals("Deliver to: Alice Wang  13800000001", WeShopOrderCartView.getReceiverNameText(cart).getText().toString());
		for (int i = 0; i < 2; i++) {
			pickAddress(activity, WeShopOrderCartView.getReceiverNameText(cart), 1 - i);
			AppTestSupport.waitFor(shows(WeShopOrderCartView.getTotalPriceText(cart), i == 0 ? "\u00a5219.00" : "\u00a5211.00"));
		}
		pickAddress(activity, WeShopOrderCartView.getReceiverNameText(cart), 1);
		AppTestSupport.waitFor(shows(WeShopOrderCartView.getTotalPriceText(cart), "\u00a5219.00"));
		assertEquals("Express delivery", shopRow(cart, 0).shippingLabel);
		assertEquals("\u00a58.00", shopRow(cart, 0).shippingValue);
		assertEquals("Shipping", shopRow(cart, 1).shippingLabel);
		assertEquals("Free delivery over \u00a599", shopRow(cart, 1).shippingValue);

		// Receiver 0 is moved to city 311 before the pick, so the second shop reports no delivery
		// while the total stays ¥211.00.
		server.data.getJSONArray("receivers").getJSONObject(0).put("cityId", 311);
		pickAddress(activity, WeShopOrderCartView.getReceiverNameText(cart), 0);
		AppTestSupport.waitFor(shows(WeShopOrderCartView.getTotalPriceText(cart), "\u00a5211.00"));
		assertEquals("No delivery to this area", shopRow(cart, 1).shippingValue);
	}

	@Test
	public void theCartSubmitsOneOrderPerShopWithNotesAndCoupons() throws Exception {
		WeShopOrderCartView cart = openCart();
		BaseActivity activity = WeShopOrderCartView.getActivity(cart);
		// couponMap is keyed by group; group 1's coupon is 32.
		ShopCoupon coupon = (ShopCoupon) cart.couponMap.get(1);
		assertEquals(32, coupon.couponId);
		View block = WeShopOrderCartView.getAdapter(cart).getView(1, null, null);
		ViewGroup shop = (ViewGroup) block;
		((android.widget.CheckBox) shop.getChildAt(shop.getChildCount() - 2)).setChecked(true);
		((EditText) shop.getChildAt(shop.getChildCount() - 1)).setText("Gift wrap, please");
		// Ticking group 1's coupon (the second-to-last child) and typing its note (the last child)
		// brings the cart from ¥211.00 to ¥201.00, the sum of the two orders, ¥83.00 and ¥118.00.
		assertEquals("\u00a5201.00", WeShopOrderCartView.getTotalPriceText(cart).getText().toString());
		ViewGroup page = (ViewGroup) cart;
		// The submit button is the cart's last child. One order is made per shop in group order,
		// their ids are joined with a comma into TIDs, the cart's result code becomes 10009, and
		// the server's cart rows are emptied.
		page.getChildAt(page.getChildCount() - 1).performClick();
		Intent pay = AppTestSupport.nextStarted(activity);
		assertEquals(10009, Shadows.shadowOf(activity).getResultCode());
		JSONObject first = order(-2);
		JSONObject second = order(-1);
		assertEquals(first.getLong("id") + "," + second.getLong("id"), pay.getStringExtra("TIDs"));
		assertEquals("Spring Tea and Snacks", first.getString("shopName"));
		assertEquals(83.0, first.getDouble("total"), 0.001);
		assertEquals("Green Tea House", second.getString("shopName"));
		assertEquals(118.0, second.getDouble("total"), 0.001);
		assertEquals("Gift wrap, please", second.getString("comment"));
		assertEquals("used", find(server.data.getJSONArray("coupons"), 32).getString("state"));
		assertEquals(0, server.data.getJSONArray("carts").getJSONObject(0).getJSONArray("rows").length());

		// Submitting the now-empty cart shows an alert instead of sending a request.
		page.getChildAt(page.getChildCount() - 1).performClick();
		assertEquals("Your cart is empty.", message(waitAlert()));
	}

	@Test
	public void aRetriedCartSubmitSendsOnlyTheCouponsTickedNow() throws Exception {
		WeShopOrderCartView cart = openCart();
		ViewGroup shop = (ViewGroup) WeShopOrderCartView.getAdapter(cart).getView(0, null, null);
		android.widget.CheckBox coupon = (android.widget.CheckBox) shop.getChildAt(shop.getChildCount() - 2);
		// The coupon on group 0 is ticked, then item 9 goes out of stock so the submit fails.
		// After the stock is restored and the box unticked, the retry sends no coupon: the first
		// order costs the full ¥83.00 and coupon 31 stays accepted.
		coupon.setChecked(true);
		find(server.data.getJSONArray("items"), 9).put("stock", 0);
		ViewGroup page = (ViewGroup) cart;
		page.getChildAt(page.getChildCount() - 1).performClick();
		waitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		find(server.data.getJSONArray("items"), 9).put("stock", 19);
		coupon.setChecked(false);
		page.getChildAt(page.getChildCount() - 1).performClick();
		AppTestSupport.nextStarted(WeShopOrderCartView.getActivity(cart));
		assertEquals(83.0, order(-2).getDouble("total"), 0.001);
		assertEquals("accepted", find(server.data.getJSONArray("coupons"), 31).getString("state"));
	}

	@Test
	public void theCartLinkOpensTheShopAndACartWithoutAddressAsksForOne() throws Exception {
		WeShopOrderCartView cart = openCart();
		((ViewGroup) cart).getChildAt(1).performClick();
		// Child 1 of the cart opens the shop home, carrying ShopHomeIndex.
		Intent shop = AppTestSupport.nextStarted(WeShopOrderCartView.getActivity(cart));
		assertTrue(shop.hasExtra("ShopHomeIndex"));

		// Index 1 is removed before index 0 so the second removal is not shifted onto another
		// entry; the user is left with no address.
		server.data.getJSONArray("receivers").remove(1);
		server.data.getJSONArray("receivers").remove(0);
		// Type 901 opens the cart. Without an address it still totals ¥211.00, submit asks for an
		// address, and the empty-address view opens the form (type 211) while the cart info holds
		// no receiver.
		ActionRouter.route(launcher, action(901, ""), null);
		final WeShopOrderCartView bare = (WeShopOrderCartView) start(AppTestSupport.nextStarted(launcher)).screen;
		AppTestSupport.waitFor(shows(WeShopOrderCartView.getTotalPriceText(bare), "\u00a5211.00"));
		ViewGroup page = (ViewGroup) bare;
		page.getChildAt(page.getChildCount() - 1).performClick();
		assertEquals("请填写收货地址！", message(waitAlert()));
		tap(WeShopOrderCartView.getEmptyAddressView(bare));
		Intent form = AppTestSupport.nextStarted(WeShopOrderCartView.getActivity(bare));
		assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).type);
		assertNull(WeShopOrderCartView.getCartInfo(bare).receiver);
	}
}
