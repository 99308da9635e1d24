/*
 * Drives MyCouponActivity against a local AppServer with a logged-in user: the list of coupons,
 * paging on scroll, the offered tab, claiming by key, accepting or rejecting offers, and the
 * messages shown on failure. Helpers find the list, empty view and progress dialog through
 * MyCouponActivity's static getters, and they reach the tab bar by walking up from the empty view.
 * coupon returns live objects from server.data, so edits to them change what later requests
 * return, and waits on them see the server's own updates. tearDown clears the static
 * UrlBuilder.loginString, so a login never carries into the next test.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import appserver.AppServer;
import unnamed.ActionItem;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		AppTestSupport.logIn(server, "alice");
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		// The login string is static and outlives the activity, so it must be cleared here.
		UrlBuilder.loginString = "";
		AppServer.stop();
	}

	private static MyCouponActivity open() throws Exception {
		return Robolectric.buildActivity(MyCouponActivity.class).setup().get();
	}

	private static ListView waitForRows(final MyCouponActivity activity, final int rows) throws Exception {
		final ListView list = MyCouponActivity.getListView(activity);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The list must also be visible, since the empty view replaces it when there are
				// no rows.
				return list.getVisibility() == View.VISIBLE && list.getAdapter() != null
						&& list.getAdapter().getCount() == rows;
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

	/**
	 * Returns the server's own object rather than a copy, or null when no coupon has the id.
	 */
	private JSONObject coupon(int id) throws Exception {
		JSONArray coupons = server.data.getJSONArray("coupons");
		for (int i = 0; i < coupons.length(); i++) {
			if (coupons.getJSONObject(i).getInt("id") == id) {
				return coupons.getJSONObject(i);
			}
		}
		return null;
	}

	private static void waitForState(final JSONObject coupon, final String state) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// Reads the server-side record, so the wait ends only once the server has applied
				// the change.
				return coupon.getString("state").equals(state);
			}
		});
	}

	private static String latestMessage() {
		// Casts on the assumption that the latest dialog is an AlertDialog with a message.
		return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	/** The bar's buttons: my coupons, offered to me, claim by key. */
	private static View tab(MyCouponActivity activity, int index) {
		return ((LinearLayout) ((LinearLayout) MyCouponActivity.getEmptyView(activity).getParent()).getChildAt(0)).getChildAt(index);
	}

	private static void claim(MyCouponActivity activity, String key) {
		// The third button opens the key dialog; the key is typed into it and submitted.
		tab(activity, 2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_key_input)).setText(key);
		dialog.findViewById(R.id.coupon_key_submit).performClick();
	}

	@Test
	public void myCouponsFromTheMainMenuListTheUsersCouponsThenTheOffers() throws Exception {
		final main home = AppTestSupport.startMain();
		Intent intent = AppTestSupport.openFromMenu(home, "My coupons");
		assertEquals(MyCouponActivity.class.getName(), intent.getComponent().getClassName());
		MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
		ListView list = waitForRows(activity, 4);
		View own = row(list, 0);
		assertEquals("Welcome coupon", text(own, R.id.title));
		assertEquals("\u00a55 off any order", text(own, R.id.couponValidity));
		assertEquals("1 of 1 left", text(own, R.id.couponAmount));
		assertEquals("Worth \u00a55", text(own, R.id.couponUsage));
		assertEquals("2 of 3 left", text(row(list, 1), R.id.couponAmount));
		View offer = row(list, 2);
		assertEquals("Spend \u00a5100, save \u00a515", text(offer, R.id.couponValidity));
		assertEquals("Valid: 2027.01.01-2027.01.31", text(offer, R.id.couponNote));
		assertEquals("Valid: no time limit", text(row(list, 3), R.id.couponNote));
		// The code button shows the coupon's code as a dialog message, and the status button shows
		// whose coupon it is.
		own.findViewById(R.id.couponCodeBtn).performClick();
		assertEquals("WELCOME5", latestMessage());
		own.findViewById(R.id.couponStatus).performClick();
		assertEquals("This coupon is yours.", latestMessage());
	}

	@Test
	public void scrollingPagesAndARowOpensItsAction() throws Exception {
		// Adds 25 copies of coupon 31 with ids 100 to 124; with the four default rows that makes
		// 29, more than the first page of 20.
		for (int i = 0; i < 25; i++) {
			server.data.getJSONArray("coupons").put(new JSONObject(coupon(31).toString()).put("id", 100 + i));
		}
		// Gives coupon 36 an action, so its row opens something when clicked.
		coupon(36).put("action", new JSONObject().put("type", 200003).put("title", "Green Tea House"));
		MyCouponActivity activity = open();
		ListView list = waitForRows(activity, 20);
		// Scrolls 300 pixels at a time with 50 ms of idle time and stops once the count leaves 20;
		// the limit of 60 keeps the loop finite.
		for (int i = 0; i < 60 && list.getAdapter().getCount() == 20; i++) {
			list.scrollListBy(300);
			AppTestSupport.idle(50);
		}
		waitForRows(activity, 29);
		// Row 27 carries the action and opens it, while row 0 has none and starts nothing.
		list.performItemClick(row(list, 27), 27, 27);
		Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("Green Tea House", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		list.performItemClick(row(list, 0), 0, 0);
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
	}

	private static void waitForToast(final int count, final String text) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Matching the count as well keeps an earlier toast with the same text from ending
				// the wait.
				return ShadowToast.shownToastCount() == count && text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void offeredCouponsAreListedAndAnEmptyListSaysSo() throws Exception {
		coupon(32).put("note", "");
		final MyCouponActivity activity = open();
		ListView mine = waitForRows(activity, 4);
		// Binds row 1 into the view made for row 0, so its empty note must replace the text left
		// there.
		assertEquals("", text(mine.getAdapter().getView(1, row(mine, 0), mine), R.id.fullNote));
		tab(activity, 1).performClick();
		ListView list = waitForRows(activity, 2);
		View gift = row(list, 0);
		assertEquals("A free tea cup", text(gift, R.id.title));
		assertEquals(View.GONE, gift.findViewById(R.id.couponValidity).getVisibility());
		// Reusing the gift row's view for row 1 must make the validity view visible again.
		View recycled = list.getAdapter().getView(1, gift, list);
		assertEquals("Bamboo week", text(recycled, R.id.title));
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.couponValidity).getVisibility());
		assertEquals("Offered by Bamboo Crafts", text(recycled, R.id.fullNote));
		// With both offers rejected on the server, reloading the tab shows the empty view and
		// hides the list.
		coupon(33).put("state", "rejected");
		coupon(34).put("state", "rejected");
		tab(activity, 1).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, MyCouponActivity.getListView(activity).getVisibility());
	}

	@Test
	public void aKeyClaimsItsCouponOnceAndTheListShowsIt() throws Exception {
		final MyCouponActivity activity = open();
		waitForRows(activity, 4);
		// SPRING20 claims coupon 35, which sets its userId to "1" and shows the coupon in a dialog
		// with a close button.
		claim(activity, "SPRING20");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog().findViewById(R.id.coupon_close) != null;
			}
		});
		Dialog shown = ShadowDialog.getLatestDialog();
		assertEquals("Spring sale", ((TextView) shown.findViewById(R.id.title)).getText().toString());
		assertEquals("1", coupon(35).getString("userId"));
		// Closing the dialog reloads the list, now five rows with the claimed coupon at index 2.
		shown.findViewById(R.id.coupon_close).performClick();
		ListView list = waitForRows(activity, 5);
		assertEquals("Spring sale", text(row(list, 2), R.id.title));

		// A key can be claimed once; reusing it and using an unknown key each give their own
		// toast.
		claim(activity, "SPRING20");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "This key has already been used.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		claim(activity, "NOSUCHKEY");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "No coupon has this key.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void failedLoadsAndClaimsSaySo() throws Exception {
		MyCouponActivity activity = open();
		waitForRows(activity, 4);
		// Without a login, both tab loads fail with the same toast; counts 1 and 2 tell the two
		// apart.
		UrlBuilder.loginString = "";
		tab(activity, 1).performClick();
		waitForToast(1, "Please log in first.");
		tab(activity, 0).performClick();
		waitForToast(2, "Please log in first.");
		// With the server stopped the claim fails, and the progress dialog is hidden afterwards.
		AppServer.stop();
		claim(activity, "SPRING20");
		waitForToast(3, "Loading failed, please try again");
		assertEquals(false, MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void anEmptyKeyDoesNothing() throws Exception {
		MyCouponActivity activity = open();
		waitForRows(activity, 4);
		// An empty key sends nothing, so no progress dialog is ever made, and the key dialog
		// closes.
		claim(activity, "");
		assertNull(MyCouponActivity.getProgressDialog(activity));
		assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void acceptingMovesAnOfferIntoTheListAndRejectingDropsIt() throws Exception {
		final MyCouponActivity activity = open();
		waitForRows(activity, 4);
		tab(activity, 1).performClick();
		ListView list = waitForRows(activity, 2);
		// The status button asks for confirmation: positive accepts coupon 33 on the server and
		// leaves one offer, and negative then rejects coupon 34 and empties the tab.
		row(list, 0).findViewById(R.id.couponStatus).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForState(coupon(33), "accepted");
		list = waitForRows(activity, 1);
		row(list, 0).findViewById(R.id.couponStatus).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForState(coupon(34), "rejected");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE;
			}
		});
		// The user's tab now shows five rows, with the accepted coupon at index 2.
		tab(activity, 0).performClick();
		list = waitForRows(activity, 5);
		assertEquals("A free tea cup", text(row(list, 2), R.id.title));
	}
}
