/*
 * Robolectric tests for the order list, order actions and parcel tracking screens, run against an
 * in-process AppServer whose JSON data each test reads and edits directly. Each test logs in as
 * alice and opens a screen through ActionRouter or the main menu. Loading happens off the test
 * thread, so each test then polls with AppTestSupport.waitFor until the list or dialog it expects
 * appears. Changes made on the server through order() show up only after the screen reloads, which
 * several tests use to tell a reload from a stale list.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.WeShopLogisticView;
import cqmsw.zsq.client3790805.view.WeShopMyOrderView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/**
	 * A new server is started for every test; its data field is the live store that the app's
	 * requests read and write.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		AppTestSupport.logIn(server, "alice");
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		// loginString is static, so it is reset here or a session set by one test would carry into
		// the next.
		UrlBuilder.loginString = "";
		AppServer.stop();
	}

	/** The screen that ActionRouter opens for this item. */
	private static BaseActivity open(ActionItem item) throws Exception {
		// ActionRouter needs a live activity to start from; the routed screen is then built from
		// the intent that host started, so the activity returned is the target, not the host.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionRouter.route(host, item, null);
		return Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(host)).setup().get();
	}

	private static ActionItem item(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	private static ListView waitForRows(final BaseActivity activity, final int rows) throws Exception {
		// The order view is the first child of the activity's container, and getListView reaches
		// the list inside it.
		final ListView list = WeShopMyOrderView.getListView((WeShopMyOrderView) activity.container.getChildAt(0));
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The adapter reports one entry more than there are orders, so waiting for 3
				// orders means waiting for a count of 4.
				return list.getAdapter() != null && list.getAdapter().getCount() == rows + 1;
			}
		});
		return list;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void waitForText(final ListView list, final int position, final int id, final String expected)
			throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A count above position + 1 keeps the position among order rows and off the extra
				// trailing entry; the row is rebuilt from the adapter on each poll so that a
				// reload is seen.
				return list.getAdapter().getCount() > position + 1 && text(row(list, position), id).equals(expected);
			}
		});
	}

	private JSONObject order(long id) throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			// Returns the server's own JSONObject, so put() on it changes what the app's next
			// request sees; null when no order has the id.
			if (orders.getJSONObject(i).getLong("id") == id) {
				return orders.getJSONObject(i);
			}
		}
		return null;
	}

	private static AlertDialog waitForDialog() throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// ProgressDialog extends AlertDialog, so it is excluded here or the wait would
				// stop on a loading spinner instead of the message dialog.
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
						&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void myOrdersFromTheMainMenuListTheUsersOrdersNewestFirst() throws Exception {
		final main home = AppTestSupport.startMain();
		// Robolectric does not launch started activities by itself, so the order screen is built
		// from the intent the menu entry started.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.openFromMenu(home, "My orders")).setup().get();
		ListView list = waitForRows(activity, 3);
		View first = row(list, 0);
		assertEquals("Green Tea House", text(first, R.id.order_shop));
		assertEquals("Shipped", text(first, R.id.order_status));
		assertEquals("Oolong tea, 500 g", text(first, R.id.order_name));
		assertEquals("\u00a5128.00", text(first, R.id.order_total));
		assertEquals("2 items", text(first, R.id.order_count));
		assertEquals("Track", text(first, R.id.order_primary));
		assertEquals("Confirm receipt", text(first, R.id.order_secondary));
		// Only the first, shipped order offers a second action; the other two rows hide that
		// button.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.order_secondary).getVisibility());
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.order_secondary).getVisibility());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() throws Exception {
		// 22 copies of order 5002 plus the 3 seeded orders make 25, so the first load shows 20
		// rows and the rest must come from a second page.
		for (int i = 0; i < 22; i++) {
			server.data.getJSONArray("orders").put(new JSONObject(order(5002).toString()).put("id", 6000 + i));
		}
		BaseActivity activity = open(item(200003));
		ListView list = waitForRows(activity, 20);
		// Scrolls in 300-pixel steps, at most 40 times, until position 20 (the entry after the
		// last loaded row) is on screen, letting the UI settle between steps.
		for (int i = 0; i < 40 && list.getLastVisiblePosition() < 20; i++) {
			list.scrollListBy(300);
			AppTestSupport.idle(50);
		}
		waitForRows(activity, 25);
		// Row 24 is the last of the 25 orders, so it exists only once the second page has been
		// appended.
		assertEquals("Green Tea House", text(row(list, 24), R.id.order_shop));
	}

	@Test
	public void aFailedPageShowsTheMessageAndPagingGoesOn() throws Exception {
		// 42 copies plus the 3 seeded orders give 45, so pages beyond the first 20 rows exist.
		for (int i = 0; i < 42; i++) {
			server.data.getJSONArray("orders").put(new JSONObject(order(5002).toString()).put("id", 6000 + i));
		}
		BaseActivity activity = open(item(200003));
		WeShopMyOrderView view = (WeShopMyOrderView) activity.container.getChildAt(0);
		ListView list = waitForRows(activity, 20);
		// Clearing the session makes the next page request fail with the login message.
		UrlBuilder.loginString = "";
		// First visible position 15 plus 6 visible rows equals the total of 21 (20 rows and the
		// trailing entry), which puts the end of the list on screen.
		view.onScroll(list, 15, 6, 21);
		assertEquals("Please log in first.", Shadows.shadowOf(waitForDialog()).getMessage().toString());
		// After a failed page the footer is hidden rather than left showing.
		assertEquals(View.GONE, WeShopMyOrderView.getFooterView(view).getVisibility());
		UrlBuilder.loginString = "session-alice";
		// 16 + 5 = 21 reaches the end again; with the session restored, this request succeeds and
		// the list grows to 25 rows.
		view.onScroll(list, 16, 5, 21);
		waitForRows(activity, 25);
	}

	@Test
	public void confirmingTheSecondActionSendsTheIdsAndReloadsTheList() throws Exception {
		BaseActivity activity = open(item(200003));
		ListView list = waitForRows(activity, 3);
		// Row 0 is order 5003, shipped, whose second button asks for confirmation before acting.
		row(list, 0).findViewById(R.id.order_secondary).performClick();
		AlertDialog dialog = waitForDialog();
		assertEquals("Are you sure?", Shadows.shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits on the server record first, then on the list, since the list changes only after a
		// reload.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return order(5003).getString("state").equals("received");
			}
		});
		waitForText(list, 0, R.id.order_status, "Received");
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.order_secondary).getVisibility());
	}

	@Test
	public void thePrimaryActionCancelsANewOrderAndAResultReloads() throws Exception {
		BaseActivity activity = open(item(200003));
		ListView list = waitForRows(activity, 3);
		// Row 1 is the new order 5002; its primary button cancels it without a confirmation
		// dialog.
		row(list, 1).findViewById(R.id.order_primary).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return order(5002).getString("state").equals("cancelled");
			}
		});
		waitForText(list, 1, R.id.order_status, "Cancelled");
		// Changed on the server only, so the list can show it only after a reload.
		order(5001).put("state", "shipped");
		// Result code 60234 must leave the list untouched: after 300 ms, row 2 still shows the old
		// Received status.
		activity.onActivityResult(1, 60234, null);
		AppTestSupport.idle(300);
		assertEquals("Received", text(row(list, 2), R.id.order_status));
		// Result code 60235 brings in the reload that shows Shipped.
		activity.onActivityResult(1, 60235, null);
		waitForText(list, 2, R.id.order_status, "Shipped");
	}

	@Test
	public void actionsOfAnotherStateAreRefused() throws Exception {
		BaseActivity activity = open(item(200003));
		ListView list = waitForRows(activity, 3);
		View first = row(list, 0);
		// The server moves the order on before the tap, so the confirm is sent for a state the
		// server no longer holds.
		order(5003).put("state", "received");
		first.findViewById(R.id.order_secondary).performClick();
		waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(500);
		// The server refuses the action, and the list keeps showing Shipped.
		assertEquals("received", order(5003).getString("state"));
		assertEquals("Shipped", text(row(list, 0), R.id.order_status));
	}

	@Test
	public void homeButtonsReturnToTheMainScreen() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The buyok extra makes the screen show a placed-order message instead of the order list,
		// with home controls as children 0 and 1.
		Intent intent = new Intent(host, BaseActivity.class).putExtra("ActionItem", item(200003)).putExtra("buyok", true);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		LinearLayout view = (LinearLayout) activity.container.getChildAt(0);
		assertEquals("Your order has been placed.", ((TextView) view.getChildAt(1)).getText().toString());
		view.getChildAt(1).performClick();
		Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP together with SINGLE_TOP returns to the existing main screen instead of
		// stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		view.getChildAt(0).performClick();
		assertEquals(main.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static WeShopLogisticView waitForRecords(BaseActivity activity, final int records) throws Exception {
		final WeShopLogisticView view = (WeShopLogisticView) activity.container.getChildAt(0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Polls on the record adapter's count; unlike the order list, there is no extra
				// entry to allow for.
				return WeShopLogisticView.getAdapter(view).getCount() == records;
			}
		});
		return view;
	}

	private static String label(WeShopLogisticView view, int position) {
		View row = WeShopLogisticView.getAdapter(view).getView(position, null, null);
		// A hidden date view means the record shares its day with the one above, and it is
		// reported as an empty label.
		return row.findViewById(R.id.logistic_date).getVisibility() == View.GONE ? "" : text(row, R.id.logistic_date);
	}

	@Test
	public void trackingShowsTheParcelsRecordsByDay() throws Exception {
		BaseActivity orders = open(item(200003));
		ListView list = waitForRows(orders, 3);
		// Row 0's primary button is Track; the logistics screen is built from the intent it
		// started.
		row(list, 0).findViewById(R.id.order_primary).performClick();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(orders)).setup().get();
		WeShopLogisticView view = waitForRecords(activity, 3);
		// The loading dialog must be gone once the records have arrived.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		// Record 1 falls on the same day as record 0, so only records 0 and 2 show a date.
		assertEquals("12-15", label(view, 0));
		assertEquals("", label(view, 1));
		assertEquals("12-14", label(view, 2));
		assertEquals("18:20", text(WeShopLogisticView.getAdapter(view).getView(0, null, null), R.id.logistic_time));
		// The elapsed time depends on the clock, so only its shape is checked.
		assertTrue(WeShopLogisticView.getElapsedTimeText(view).getText().toString().matches("On the way for \\d+ days \\d+ hours"));
		LinearLayout tabs = (LinearLayout) WeShopLogisticView.getTabLayout(view);
		assertEquals("Parcel 2", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Tapping the second tab switches the adapter to that parcel's single record.
		tabs.getChildAt(1).performClick();
		waitForRecords(activity, 1);
		assertEquals("Picked up by the courier", text(WeShopLogisticView.getAdapter(view).getView(0, null, null), R.id.item_content));
	}

	@Test
	public void dayLabelsFollowTheCalendarDate() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		long day = 24L * 3600 * 1000;
		long now = System.currentTimeMillis();
		String today = format.format(new Date(now));
		// Dates are built from the current clock, so today, yesterday and the week-old entries are
		// relative to the run; the last two are fixed past dates.
		JSONArray records = new JSONArray()
				.put(new JSONObject().put("time", today + " 00:00:02").put("content", "a"))
				.put(new JSONObject().put("time", today + " 00:00:01").put("content", "b"))
				.put(new JSONObject().put("time", format.format(new Date(now - day)) + " 20:00:00").put("content", "c"))
				.put(new JSONObject().put("time", format.format(new Date(now - 7 * day)) + " 09:00:00").put("content", "d"))
				.put(new JSONObject().put("time", format.format(new Date(now - 14 * day)) + " 09:00:00").put("content", "e"))
				.put(new JSONObject().put("time", "2024-05-08 09:00:00").put("content", "f"))
				.put(new JSONObject().put("time", "2024-05-01 09:00:00").put("content", "g"));
		// Puts these seven records on the second logistics entry of order 5003, which the
		// SF1000002 tracking item then loads.
		order(5003).getJSONArray("logistics").getJSONObject(1).put("records", records);
		ActionItem track = item(1102);
		track.logisticCode = "SF1000002";
		WeShopLogisticView view = waitForRecords(open(track), 7);
		// substring(5) drops the year and dash from yyyy-MM-dd, so 2024-05-08 shows as 05-08;
		// today shows a date, not a word.
		assertEquals(today.substring(5), label(view, 0));
		assertEquals("", label(view, 1));
		// Only the previous calendar day is named; entries 7 and 14 days back show month and day.
		assertEquals("Yesterday", label(view, 2));
		assertEquals(format.format(new Date(now - 7 * day)).substring(5), label(view, 3));
		assertEquals(format.format(new Date(now - 14 * day)).substring(5), label(view, 4));
		assertEquals("05-08", label(view, 5));
		assertEquals("05-01", label(view, 6));
	}

	@Test
	public void anUnknownParcelShowsTheServersMessage() throws Exception {
		ActionItem track = item(1102);
		// The server does not know this code, and its error message is shown as a dialog.
		track.logisticCode = "XX0";
		open(track);
		assertEquals("No shipment has this code.", Shadows.shadowOf(waitForDialog()).getMessage().toString());
	}
}
