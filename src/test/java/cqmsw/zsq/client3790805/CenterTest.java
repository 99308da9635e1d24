/*
 * Exercises the account centre and personal home pages under Robolectric against a fresh AppServer
 * per test. The server's users data holds nicknames, sessions, and home-page rows, items and
 * likes. Tests log in by writing one session id into both a user record and the static login
 * string, and open screens by routing an ActionItem from a throwaway Activity. They check which
 * ActionItem or Intent each tap starts. Reloads are triggered by dispatching window focus after
 * editing the server data, then awaited with waitFor.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.concurrent.Callable;

import appserver.AppServer;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CenterTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		// Each test starts logged out; only logIn sets a session.
		UrlBuilder.loginString = "";
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/**
	 * Linear search of the users array by userId. It returns null when absent, so logIn with an
	 * unknown id throws.
	 */
	private JSONObject user(String id) throws Exception {
		for (int i = 0; i < server.data.getJSONArray("users").length(); i++) {
			if (server.data.getJSONArray("users").getJSONObject(i).getString("userId").equals(id)) {
				return server.data.getJSONArray("users").getJSONObject(i);
			}
		}
		return null;
	}

	private void logIn(String id) throws Exception {
		// The same sid goes into the server's user record and the client's static loginString, so
		// requests carry a session the server maps to this user.
		user(id).put("sid", "sid-" + id);
		UrlBuilder.loginString = "sid-" + id;
	}

	private static Activity start(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Routes an item as a menu does and starts the screen that opens for it. */
	private static Activity route(int type, String param) throws Exception {
		// A bare Activity serves as the router's source, and the Intent it started is then built
		// into a BaseActivity.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionRouter.route(from, item, null);
		return start(AppTestSupport.nextStarted(from));
	}

	private static void waitText(final Activity activity, final int id, final String text) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Polls until the TextView with this id shows exactly this text.
				return text.equals(((TextView) activity.findViewById(id)).getText().toString());
			}
		});
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * The ActionItem carried by the next Intent the activity started; tests read its title, type
	 * or param.
	 */
	private static ActionItem opened(Activity activity) throws Exception {
		return (ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem");
	}

	@Test
	public void myAccountShowsTheUserTheCountsAndTheLinks() throws Exception {
		logIn("1");
		// Type 1400 opens the account centre. The test waits for the nickname and for the avatar
		// to become a BitmapDrawable before checking counts and links.
		final Activity account = route(1400, "");
		waitText(account, R.id.center_name, "Alice");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ImageView) account.findViewById(R.id.center_avatar)).getDrawable() instanceof BitmapDrawable;
			}
		});
		// Each filter button shows its label and its count on two lines.
		assertEquals("To pay\n1", text(account.getWindow().getDecorView(), R.id.center_filter3));
		assertEquals("To receive\n1", text(account.getWindow().getDecorView(), R.id.center_filter5));
		account.findViewById(R.id.center_link1).performClick();
		assertEquals("My addresses", opened(account).title);
		account.findViewById(R.id.center_link2).performClick();
		assertEquals("Messages", opened(account).title);
		// The messages arrow opens the same screen as its link.
		account.findViewById(R.id.center_link2_arrow).performClick();
		assertEquals("Messages", opened(account).title);
		account.findViewById(R.id.center_link3).performClick();
		assertEquals("Friends' feed", opened(account).title);
	}

	@Test
	public void myAccountLoadsAgainOnReturnAndAsksGuestsToLogIn() throws Exception {
		logIn("1");
		Activity account = route(1400, "");
		waitText(account, R.id.center_name, "Alice");
		// The nickname is changed on the server and window focus is regained, which reloads the
		// page. With the session cleared, opening the page again asks the user to log in.
		user("1").put("nickname", "Alice B.");
		account.findViewById(R.id.center_name).getRootView().dispatchWindowFocusChanged(true);
		waitText(account, R.id.center_name, "Alice B.");
		UrlBuilder.loginString = "";
		route(1400, "");
		AccountsTest.waitDialog("Log in first.");
	}

	@Test
	public void shortcutsOpenTheirFilteredOrders() throws Exception {
		logIn("1");
		Activity account = route(1400, "");
		waitText(account, R.id.center_name, "Alice");
		// The three shortcuts open order lists (type 232) holding 1, 1 and 0 rows.
		int[] buttons = {R.id.center_filter3, R.id.center_filter5, R.id.center_filter8};
		int[] sizes = {1, 1, 0};
		for (int i = 0; i < buttons.length; i++) {
			account.findViewById(buttons[i]).performClick();
			Intent list = AppTestSupport.nextStarted(account);
			assertEquals(232, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
			assertEquals(sizes[i], ((ListView) ((BaseActivity) start(list)).container.getChildAt(0)).getAdapter()
					.getCount());
		}
		account.findViewById(R.id.center_filter3).performClick();
		BaseActivity pay = (BaseActivity) start(AppTestSupport.nextStarted(account));
		// The first row of the to-pay list joins the item name and price with two spaces.
		assertEquals("Bamboo tea tray  45.50", ((ListView) pay.container.getChildAt(0)).getAdapter().getItem(0));
	}

	@Test
	public void accountPageOpensHomePageFavouritesAndOptions() throws Exception {
		logIn("1");
		Activity account = route(1400, "");
		waitText(account, R.id.center_name, "Alice");
		account.findViewById(R.id.center_header).performClick();
		Intent home = AppTestSupport.nextStarted(account);
		assertEquals("Alice", ((unnamed.HomePageResult) home.getSerializableExtra("HomePage")).user.nickname);
		account.findViewById(R.id.center_favourites).performClick();
		Intent favourites = AppTestSupport.nextStarted(account);
		assertEquals(241, ((ActionItem) favourites.getSerializableExtra("ActionItem")).type);
		assertTrue(favourites.hasExtra("ListInfo"));
		account.findViewById(R.id.center_friends).performClick();
		// Takes the friends link's for-result start off first, so the next Intent read is the one
		// carrying FriendDynamicList.
		Shadows.shadowOf(account).getNextStartedActivityForResult();
		assertTrue(AppTestSupport.nextStarted(account).hasExtra("FriendDynamicList"));
		account.findViewById(R.id.center_settings).performClick();
		Intent options = AppTestSupport.nextStarted(account);
		// Settings opens OptionListActivity flagged as coming from user info, with HideAccount
		// false.
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		assertFalse(options.getBooleanExtra("HideAccount", true));
	}

	@Test
	public void homePageShowsRowsAndProductsThatOpenTheirActions() throws Exception {
		// Type 200009 with &hpUid=1 opens user 1's home page. Its rows and items are laid out as
		// child views. The second item's right half is invisible, and taps on an item, a row or an
		// icon start the matching ActionItem.
		Activity home = route(200009, "&hpUid=1");
		assertEquals("Alice", text(home.getWindow().getDecorView(), R.id.center_home_name));
		assertEquals("Likes: 1", text(home.getWindow().getDecorView(), R.id.center_home_count));
		ViewGroup rows = (ViewGroup) home.findViewById(R.id.center_home_rows);
		assertEquals(2, rows.getChildCount());
		assertEquals("New cups came in today.", text(rows.getChildAt(0), R.id.integral_details));
		assertEquals("Teapot corner", text(rows.getChildAt(1), R.id.integral_number));
		ViewGroup items = (ViewGroup) home.findViewById(R.id.center_home_items);
		assertEquals(2, items.getChildCount());
		assertEquals("\u00a558.00", text(items.getChildAt(0), R.id.right_price));
		assertEquals(View.INVISIBLE, items.getChildAt(1).findViewById(R.id.right_layout).getVisibility());
		items.getChildAt(1).findViewById(R.id.left_layout).performClick();
		assertEquals("Green cup", opened(home).title);
		rows.getChildAt(1).findViewById(R.id.bottom_layout).performClick();
		assertEquals("Teapot corner", opened(home).title);
		rows.getChildAt(0).findViewById(R.id.action_icon).performClick();
		assertEquals("&hpUid=2", opened(home).actionParam);
		((JSONObject) user("1").getJSONObject("homePage").getJSONArray("items").get(2)).put("title", "Red cup");
		user("1").getJSONObject("homePage").getJSONArray("rows").getJSONObject(0).getJSONObject("ImageInfo").put("ImageUrls", new JSONArray());
		home.findViewById(R.id.center_home_rows).getRootView().dispatchWindowFocusChanged(true);
		final ViewGroup itemsNow = (ViewGroup) home.findViewById(R.id.center_home_items);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Red cup".equals(text(itemsNow.getChildAt(1), R.id.left_title));
			}
		});
		assertEquals(View.GONE, home.findViewById(R.id.center_home_loading).getVisibility());
	}

	@Test
	public void unknownHomePageShowsTheServerMessage() throws Exception {
		// Unknown uid 99: routing shows the server's message in a dialog.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.actionParam = "&hpUid=99";
		ActionRouter.route(from, item, null);
		AccountsTest.waitDialog("No such user.");
	}

	@Test
	public void likeCountsOnceForEachUser() throws Exception {
		logIn("1");
		final Activity home = route(200009, "&hpUid=2");
		assertEquals("Likes: 0", text(home.getWindow().getDecorView(), R.id.center_home_count));
		assertEquals("Like", text(home.getWindow().getDecorView(), R.id.center_home_state));
		// The first like raises the count to 1 and changes the button text. A second tap, given a
		// second to settle, leaves the count at 1, and the server lists one liker.
		home.findViewById(R.id.center_home_state).performClick();
		waitText(home, R.id.center_home_count, "Likes: 1");
		assertEquals("You like this page", text(home.getWindow().getDecorView(), R.id.center_home_state));
		home.findViewById(R.id.center_home_state).performClick();
		AppTestSupport.idle(1000);
		assertEquals("Likes: 1", text(home.getWindow().getDecorView(), R.id.center_home_count));
		assertEquals(1, user("2").getJSONObject("homePage").getJSONArray("likedBy").length());
	}
}
