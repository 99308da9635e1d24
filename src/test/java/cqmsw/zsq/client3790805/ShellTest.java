/*
 * Robolectric tests that drive the app's screens the way a user would, against a local AppServer
 * whose JSON `data` each test edits to change what the app loads or to make requests fail. setUp
 * starts a fresh server before every test. tearDown closes leftover windows, stops the server and
 * clears the static login string, so no session carries over between tests. The private helpers
 * find rows and views by their visible text, poll for background work through
 * AppTestSupport.waitFor and idle, and replay touch drags. The tests cover the sliding side menu,
 * the options list, the notification settings, the content-check alarm and service, push token
 * binding, the version notice and two custom scrolling views.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.component.MyScrollViewTo;
import cqmsw.zsq.client3790805.component.XListView;
import cqmsw.zsq.client3790805.view.BaseMenuBar;
import cqmsw.zsq.client3790805.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ChildPopupArgs;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	/**
	 * Matches the file name Android's PreferenceManager gives an app's default preferences
	 * (package name plus "_preferences"), so the tests below read and seed the same values the
	 * settings screen, alarm receiver and check service are expected to use.
	 */
	private static final String PREFS = "cqmsw.zsq.client3790805_preferences";
	/**
	 * A fresh server for each test; tests change `server.data` before or during a flow, and call
	 * AppServer.stop() themselves when they need the app's requests to fail.
	 */
	private AppServer server;
	private Context app;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// Windows are closed before the server stops, so no leftover dialog from this test is
		// still showing when the next test starts.
		AppTestSupport.closeWindows();
		AppServer.stop();
		// loginString is static, so a test that sets "session-1" directly would otherwise leave
		// the next test logged in.
		UrlBuilder.loginString = "";
	}

	/** Opens the main menu's row as a user does and hosts the screen it routes to. */
	private static BaseActivity openModule(main activity, int row) throws Exception {
		GridView grid = (GridView) activity.findViewById(R.id.menu_grid);
		// Builds a fresh cell from the grid's adapter and clicks that view directly, so the test
		// depends on the click handler the cell itself carries rather than on the grid's
		// item-click listener.
		grid.getAdapter().getView(row, null, grid).performClick();
		// Robolectric records the start instead of launching it, so the routed intent is taken
		// from the start queue and the screen is hosted by hand through the full
		// create/start/resume cycle of setup().
		return Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(activity)).setup().get();
	}

	private static View menuRow(BaseActivity activity, String label) {
		// The row list is expected as the side menu's second child; a different layout order gives
		// a ClassCastException here.
		ListView list = (ListView) activity.sideMenu.getChildAt(1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.item_text)).getText().toString().equals(label)) {
				return row;
			}
		}
		// Failing with the label names the missing row, where a null return would only fail later
		// with a NullPointerException.
		throw new AssertionError("no menu row " + label);
	}

	/** The view showing the text, the n-th of them in layout order. */
	private static View findByText(View root, String text, int n) {
		ArrayList<View> found = new ArrayList<View>();
		// collect walks depth-first and visits a parent before its children, so index n counts
		// matches in layout order; for example findByText(root, "News", 1) is the second "News"
		// view met in that walk.
		collect(root, text, found);
		// Throws IndexOutOfBoundsException when fewer than n + 1 views show the text.
		return found.get(n);
	}

	private static void collect(View view, String text, ArrayList<View> found) {
		// Button extends TextView, so buttons labelled "Menu" or "Back" are found as well as plain
		// labels; the match must be exact, not a substring.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			found.add(view);
		}
		// The instanceof check inside the loop condition lets plain views end the recursion
		// without a separate branch.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), text, found);
		}
	}

	private static int offset(BaseActivity activity) {
		// The page layer's left margin is how far it is pushed right: 0 when the menu is closed,
		// the menu width when it is open. The cast needs the layer to sit inside a FrameLayout.
		return ((FrameLayout.LayoutParams) activity.popupWindow.getLayoutParams()).leftMargin;
	}

	/** Lets the page slide (a background task steps it) until it stands at the offset. */
	private static void slidTo(final BaseActivity activity, final int expected) throws Exception {
		// The slide advances in steps from a background task, so the offset is polled rather than
		// read once.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return offset(activity) == expected;
			}
		});
		// The extra 300 ms lets anything the slide queues after its final step run before the
		// caller's assertions, such as the open or closed state they check.
		AppTestSupport.idle(300);
	}

	private static OptionListActivity startOptions(Intent intent) {
		// setup() runs create, start and resume, so the option rows are already bound when this
		// returns.
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	private static View optionRow(OptionListActivity activity, String label) {
		// Same lookup as menuRow but on the options list's rows and their R.id.menuText label; a
		// missing label fails with its name.
		for (int i = 0; i < activity.menuList.getAdapter().getCount(); i++) {
			View row = activity.menuList.getAdapter().getView(i, null, activity.menuList);
			if (((TextView) row.findViewById(R.id.menuText)).getText().toString().equals(label)) {
				return row;
			}
		}
		throw new AssertionError("no option " + label);
	}

	private static AlertDialog waitForDialog(final String text) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				// String.valueOf turns a missing message into the text "null" instead of throwing,
				// and contains lets callers match only part of a longer message.
				return dialog != null && dialog.isShowing()
						&& String.valueOf(Shadows.shadowOf(dialog).getMessage()).contains(text);
			}
		});
		// Reads the latest dialog again after the wait, which is the matching dialog unless
		// another one was shown in between.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void sideMenuOpensFromTheMenuButtonAndLeadsToSettings() throws Exception {
		AppTestSupport.logIn(server, "alice");
		BaseActivity activity = openModule(AppTestSupport.startMain(), 0);
		assertEquals("News", activity.getTitle().toString());
		View menuButton = findByText(activity.getWindow().getDecorView(), "Menu", 0);
		menuButton.performClick();
		// Clicking the title bar's "Menu" button should slide the page right by exactly the menu
		// width.
		slidTo(activity, BaseMenuBar.getMenuWidth(activity));
		assertTrue(BaseMenuBar.isOpen(activity.sideMenu));
		// Expects one row per module in the server's app data plus four further rows.
		assertEquals(server.data.getJSONObject("app").getJSONArray("modules").length() + 4, ((ListView) activity.sideMenu.getChildAt(1)).getAdapter().getCount());
		menuRow(activity, "Settings").performClick();
		assertEquals(OptionListActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
		// Choosing a row should also slide the menu back to a closed offset of 0.
		slidTo(activity, 0);
		assertFalse(BaseMenuBar.isOpen(activity.sideMenu));
	}

	@Test
	public void sideMenuRowsGoHomeOpenModulesAndPickIcons() throws Exception {
		BaseActivity activity = openModule(AppTestSupport.startMain(), 0);
		activity.sideMenu.toggle();
		slidTo(activity, BaseMenuBar.getMenuWidth(activity));
		View shop = menuRow(activity, "Shop");
		// getCreatedFromResId names the drawable resource a background was built from, which shows
		// that each module row gets its own icon.
		assertEquals(R.drawable.menu_shop, Shadows.shadowOf(((ImageView) shop.findViewById(R.id.menu_row_icon))
				.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.menu_message, Shadows.shadowOf(((ImageView) menuRow(activity, "Messages")
				.findViewById(R.id.menu_row_icon)).getBackground()).getCreatedFromResId());
		shop.performClick();
		// A module row forwards the module as the "ActionItem" extra, which the test reads back by
		// title.
		assertEquals("Shop", ((ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem")).title);
		menuRow(activity, "Home").performClick();
		Intent home = AppTestSupport.nextStarted(activity);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// An exact comparison of the flags, so the Home intent must carry CLEAR_TOP and SINGLE_TOP
		// and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void logoutFromTheSideMenuOffersToLogInAgain() throws Exception {
		// Setting the static login string stands in for a logged-in session without a server round
		// trip.
		UrlBuilder.loginString = "session-1";
		BaseActivity activity = openModule(AppTestSupport.startMain(), 0);
		activity.sideMenu.toggle();
		slidTo(activity, BaseMenuBar.getMenuWidth(activity));
		menuRow(activity, "Log out").performClick();
		// Confirming the first dialog should clear the session and then show a second dialog
		// offering to log in again.
		waitForDialog("Log out of your account?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(100);
		assertEquals("", UrlBuilder.loginString);
		AlertDialog prompt = waitForDialog("Log in again?");
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(100);
		ShadowActivity.IntentForResult login = Shadows.shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// The login screen is started for a result with request code 1 and the "isExtends" flag
		// set.
		assertEquals(1, login.requestCode);
		assertTrue(login.intent.getBooleanExtra("isExtends", false));
		// The neutral button of the same prompt leads to registration.
		prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppTestSupport.idle(100);
		assertEquals(RegActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivityForResult()
				.intent.getComponent().getClassName());
	}

	@Test
	public void afterLoggingOutTheOptionsNoLongerOfferIt() throws Exception {
		AppTestSupport.logIn(server, "alice");
		BaseActivity activity = openModule(AppTestSupport.startMain(), 0);
		activity.sideMenu.toggle();
		slidTo(activity, BaseMenuBar.getMenuWidth(activity));
		menuRow(activity, "Settings").performClick();
		final OptionListActivity options = startOptions(AppTestSupport.nextStarted(activity));
		optionRow(options, "Log out").performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The options screen should finish itself once the server confirms the logout.
				return options.isFinishing();
			}
		});
		assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
		// A new options screen opened while logged out has six rows.
		assertEquals(6, startOptions(new Intent(app, OptionListActivity.class)).menuList.getAdapter().getCount());
		// The stored login string is expected to be emptied, not removed, since the default passed
		// here is null.
		assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", null));
	}

	@Test
	public void logoutThatCannotReachTheServerSaysSo() throws Exception {
		AppTestSupport.logIn(server, "alice");
		final OptionListActivity options = startOptions(new Intent(app, OptionListActivity.class));
		// Stopped only after the options screen is open, so the failure happens during the logout
		// request itself.
		AppServer.stop();
		optionRow(options, "Log out").performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Logging out failed.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// After the failure the progress dialog must be closed and the options screen must stay
		// open.
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());
	}

	private static void waitForText(final View root, final String text) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A new list on each poll, so views found on earlier polls are never counted
				// twice.
				ArrayList<View> found = new ArrayList<View>();
				collect(root, text, found);
				return !found.isEmpty();
			}
		});
	}

	@Test
	public void theRefreshRowReloadsTheScreen() throws Exception {
		BaseActivity activity = openModule(AppTestSupport.startMain(), 0);
		View root = activity.getWindow().getDecorView();
		waitForText(root, "Headlines");
		// Only the server's copy of the third section changes, so seeing the new title proves the
		// Refresh row fetched the page again rather than redrawing what it already had.
		server.data.getJSONArray("modulePages").getJSONObject(0).getJSONArray("sections").getJSONObject(2).put("title", "Top stories");
		activity.sideMenu.toggle();
		slidTo(activity, BaseMenuBar.getMenuWidth(activity));
		menuRow(activity, "Refresh").performClick();
		waitForText(root, "Top stories");
	}

	@Test
	public void aRightwardDragOpensTheMenuAndATouchOnThePageClosesIt() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// A leftward drag from x 120 to 20 must leave the menu closed.
		drag(activity.popupWindow, 120, 20);
		AppTestSupport.idle(500);
		assertFalse(BaseMenuBar.isOpen(activity.sideMenu));
		drag(activity.popupWindow, 20, 120);
		slidTo(activity, BaseMenuBar.getMenuWidth(activity));
		assertTrue(BaseMenuBar.isOpen(activity.sideMenu));
		// A single touch down on the page layer while the menu is open should slide it shut.
		activity.popupWindow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
		slidTo(activity, 0);
		assertFalse(BaseMenuBar.isOpen(activity.sideMenu));
	}

	@Test
	public void aRightwardSwipeOnAScrolledWebPageLeavesTheSideMenuClosed() throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class,
				AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Web page")).setup().get();
		// The "Web page" entry hosts an InnerWebView as the screen, whose web view receives the
		// swipe first.
		View web = ((InnerWebView) page.screen).webView;
		// With the web page scrolled 40 px to the right, the same rightward swipe should scroll
		// the page rather than open the menu.
		web.scrollTo(40, 0);
		// Robolectric lays a WebView out at no size, so the page gets the swipe directly, then the layer
		drag(web, 100, 140);
		drag(page.popupWindow, 100, 140);
		AppTestSupport.idle(500);
		assertFalse(BaseMenuBar.isOpen(page.sideMenu));
		// Back at horizontal offset 0 the swipe should open the menu.
		web.scrollTo(0, 0);
		drag(web, 100, 140);
		drag(page.popupWindow, 100, 140);
		slidTo(page, BaseMenuBar.getMenuWidth(page));
		assertTrue(BaseMenuBar.isOpen(page.sideMenu));
	}

	private static void drag(View view, int fromX, int toX) {
		// Every event shares down time 0 and y 300; only x and the event time change.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 5; i++) {
			// Five moves at even steps, at 10 to 50 ms. Java evaluates (toX - fromX) * i before
			// the division, so 100 to 140 gives x 108, 116, 124, 132 and 140.
			view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 300, 0));
		}
		// The up event lands at the target x at 60 ms, after the last move.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void aGroupShowsTabsAndPagesThatOpenItsOtherItems() throws Exception {
		main home = AppTestSupport.startMain();
		((ListView) home.findViewById(R.id.group_list)).performItemClick(null, 0, 0);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(home)).setup().get();
		View root = activity.getWindow().getDecorView();
		// The first "News" view belongs to the title bar; the second is the tab label, and its
		// grandparent is the whole tab holding the indicator.
		View newsTab = (View) findByText(root, "News", 1).getParent().getParent();
		View shopTab = (View) findByText(root, "Shop", 0).getParent().getParent();
		assertEquals(View.VISIBLE, newsTab.findViewById(R.id.tab_indicator).getVisibility());
		assertEquals(View.INVISIBLE, shopTab.findViewById(R.id.tab_indicator).getVisibility());
		newsTab.performClick();
		// Clicking the tab that is already current starts nothing.
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
		shopTab.performClick();
		Intent shop = AppTestSupport.nextStarted(activity);
		assertEquals("Shop", ((ActionItem) shop.getSerializableExtra("ActionItem")).title);
		// The new screen also receives the whole group, four items, as the "InnerItem" extra so it
		// can draw the same tabs.
		assertEquals(4, ((ChildPopupArgs) shop.getSerializableExtra("InnerItem")).menuGroup.items.size());

		findByText(root, "News", 0).performClick();
		// Clicking the title "News" opens an overlay listing the group; clicking the overlay
		// itself hides it.
		assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
		activity.overlayView.performClick();
		assertEquals(View.GONE, activity.overlayView.getVisibility());
		findByText(root, "News", 0).performClick();
		// Once the overlay is open a second "Shop" label exists, and choosing it opens Shop and
		// hides the overlay.
		findByText(root, "Shop", 1).performClick();
		assertEquals("Shop", ((ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem")).title);
		assertEquals(View.GONE, activity.overlayView.getVisibility());
	}

	@Test
	public void theMainScreenShowsTheMenuTheGroupsAndTheStartPage() throws Exception {
		main home = AppTestSupport.startMain();
		// Views have no size until layout has run, so the heights are checked only after idling.
		AppTestSupport.idle(100);
		assertTrue(home.findViewById(R.id.menu_grid).getHeight() > 0);
		assertTrue(((ListView) home.findViewById(R.id.group_list)).getChildCount() > 0);
		assertTrue(home.findViewById(R.id.panel_main_body).getHeight() > 0);
	}

	@Test
	public void aGroupOfContentScreensOpensWithItsTabs() throws Exception {
		main home = AppTestSupport.startMain();
		((ListView) home.findViewById(R.id.group_list)).performItemClick(null, 2, 2);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(home)).setup().get();
		View postTab = (View) findByText(activity.getWindow().getDecorView(), "Post", 0).getParent().getParent();
		// In the third group the "Post" tab is not the current one, so its indicator stays
		// invisible.
		assertEquals(View.INVISIBLE, postTab.findViewById(R.id.tab_indicator).getVisibility());
	}

	@Test
	public void backButtonFinishesTheScreen() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// A screen started without an intent still shows a "Back" view that finishes it.
		findByText(activity.getWindow().getDecorView(), "Back", 0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsFromTheMainListCheckForUpdatesAndOfferTheDownload() throws Exception {
		// Set before startMain so the main screen is built with this template.
		server.data.getJSONObject("app").getJSONObject("config").put("templateId", 1);
		main home = AppTestSupport.startMain();
		GridView grid = (GridView) home.findViewById(R.id.menu_grid);
		// The grid's last cell opens the options list, which has seven rows when entered this way.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		OptionListActivity options = startOptions(AppTestSupport.nextStarted(home));
		assertEquals(7, options.menuList.getAdapter().getCount());
		optionRow(options, "Check for updates").performClick();
		// The messages use the full-width colon "："; a plain colon would not match.
		AlertDialog dialog = waitForDialog("Latest version：1.1");
		assertTrue(String.valueOf(Shadows.shadowOf(dialog).getMessage()).startsWith("Current version：1.0"));
		// Accepting the update should start an ACTION_VIEW intent for the release's download
		// address from the local server.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(100);
		Intent download = Shadows.shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:8765/download/client-1.1.apk", download.getDataString());
	}

	@Test
	public void updateCheckShowsTheServersRefusalOrAFailure() throws Exception {
		// An empty releases object makes the server refuse the check with its own message, which
		// the dialog is expected to show.
		server.data.put("releases", new JSONObject());
		OptionListActivity options = startOptions(new Intent(app, OptionListActivity.class));
		optionRow(options, "Check for updates").performClick();
		waitForDialog("No release is published for this app");
		AppServer.stop();
		// With the server gone the same row reports a loading failure instead.
		optionRow(options, "Check for updates").performClick();
		waitForDialog("Loading failed");
	}

	@Test
	public void optionRowsFollowTheCallerAndTheLogin() throws Exception {
		// The "HideAccount" extra drops a row, leaving five.
		OptionListActivity hidden = startOptions(new Intent(app, OptionListActivity.class).putExtra("HideAccount", true));
		assertEquals(5, hidden.menuList.getAdapter().getCount());
		UrlBuilder.loginString = "session-1";
		OptionListActivity fromUser = startOptions(new Intent(app, OptionListActivity.class).putExtra("isFromUserInfo", true));
		assertEquals(6, fromUser.menuList.getAdapter().getCount());
		// optionRow throws when the row is missing, so this line checks that "Log out" is offered.
		optionRow(fromUser, "Log out");
		assertEquals(R.drawable.icon_menu2, Shadows.shadowOf(((ImageView) optionRow(fromUser, "Notification settings")
				.findViewById(R.id.menuImage)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void optionRowsGoHomeTellTheVersionClearTheCacheAndOpenSettings() throws Exception {
		OptionListActivity options = startOptions(new Intent(app, OptionListActivity.class));
		optionRow(options, "Notification settings").performClick();
		assertEquals(LocalSettingsActivity.class.getName(), AppTestSupport.nextStarted(options).getComponent().getClassName());
		optionRow(options, "About").performClick();
		waitForDialog("Version 1.0");
		// One file named like the icon cache and one unrelated file; clearing the cache must leave
		// exactly one, so this also assumes the files directory holds nothing else.
		options.openFileOutput("ZHUI_ICONCACHE_1.png", 0).close();
		options.openFileOutput("notes.txt", 0).close();
		optionRow(options, "Clear image cache").performClick();
		assertEquals(1, options.fileList().length);
		optionRow(options, "Home").performClick();
		assertEquals(main.class.getName(), AppTestSupport.nextStarted(options).getComponent().getClassName());
		// Home starts the main screen and finishes the options list.
		assertTrue(options.isFinishing());
	}

	@Test
	public void optionRowShowsPressedWhileTouched() throws Exception {
		OptionListActivity options = startOptions(new Intent(app, OptionListActivity.class));
		View row = optionRow(options, "About");
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(app.getResources().getColor(R.color.item_pressed_color),
				((ColorDrawable) row.getBackground()).getColor());
		row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(app.getResources().getColor(R.color.item_normal_color),
				((ColorDrawable) row.getBackground()).getColor());
	}

	private static LocalSettingsActivity startSettings() {
		return Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
	}

	private static void pick(LocalSettingsActivity activity, String key, int choice) throws Exception {
		// Settings rows are looked up by preference key, not by title.
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((android.preference.Preference) list.getAdapter().getItem(i)).getKey())) {
				// The loop does not stop at the first match, so every row with the key is clicked;
				// a checkbox preference toggles, while a choice preference opens a dialog of
				// items.
				list.performItemClick(null, i, i);
			}
		}
		// A negative choice means no dialog is expected, as for a checkbox.
		if (choice >= 0) {
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			Shadows.shadowOf(dialog).clickOnItem(choice);
			// the preference posts its dismiss to the dialog's window, which the test host doesn't run
			dialog.dismiss();
		}
		// Lets listeners the change triggers, such as the service restart, run before the caller
		// checks.
		AppTestSupport.idle(100);
	}

	@Test
	public void notificationSettingsAreSavedAndShownAgain() throws Exception {
		LocalSettingsActivity settings = startSettings();
		pick(settings, "vibrate", -1);
		// Per the assertions, item 2 of "interval" is stored as "60" and summarised as "1 hour",
		// while items 9 and 20 of the hour lists store "9" and "20" and show as "9:00" and
		// "20:00".
		pick(settings, "interval", 2);
		pick(settings, "starttime", 9);
		pick(settings, "endtime", 20);
		SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals("60", prefs.getString("interval", ""));
		assertEquals("9", prefs.getString("starttime", ""));
		assertEquals("20", prefs.getString("endtime", ""));
		// A saved change stops the check service and then starts it again, in that order.
		assertEquals(CheckNewService.class.getName(), Shadows.shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), Shadows.shadowOf(settings).getNextStartedService().getComponent().getClassName());

		// A second screen built from the stored values must show the same checks and summaries.
		LocalSettingsActivity again = startSettings();
		assertTrue(((CheckBoxPreference) again.findPreference("vibrate")).isChecked());
		assertEquals("On", again.findPreference("vibrate").getSummary().toString());
		assertEquals("1 hour", again.findPreference("interval").getSummary().toString());
		assertEquals("9:00", again.findPreference("starttime").getSummary().toString());
		assertEquals("20:00", again.findPreference("endtime").getSummary().toString());
	}

	@Test
	public void turningTheBackgroundNotificationOffStopsTheCheckAndOnStartsIt() throws Exception {
		LocalSettingsActivity settings = startSettings();
		pick(settings, "bgnotification", -1);
		// Turning the option off is stored as false, shown as "Off", and stops the check service;
		// turning it on again starts the service.
		assertFalse(app.getSharedPreferences(PREFS, 0).getBoolean("bgnotification", true));
		assertEquals("Off", settings.findPreference("bgnotification").getSummary().toString());
		assertEquals(CheckNewService.class.getName(), Shadows.shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		pick(settings, "bgnotification", -1);
		assertTrue(app.getSharedPreferences(PREFS, 0).getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), Shadows.shadowOf(settings).getNextStartedService().getComponent().getClassName());
	}

	/** Lets the check alarm go off with the notification window around the current hour. */
	private void alarm(boolean inWindow, String lastId) {
		// The window is set relative to the current hour so the test passes at any time of day.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		app.getSharedPreferences(PREFS, 0).edit().putString("lastID", lastId)
				.putString("starttime", String.valueOf(inWindow ? hour : (hour + 1) % 24))
				.putString("endtime", String.valueOf(inWindow ? (hour + 1) % 24 : (hour + 2) % 24)).commit();
		// commit() writes synchronously, so the receiver called here sees the new values.
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class));
	}

	@Test
	public void newerContentOnTheServerIsNotifiedAndOpensTheAlert() throws Exception {
		// pendingCount is static, so it is reset to keep counts from other tests out.
		CheckAlarmReceiver.pendingCount = 0;
		final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// With 101 as the last seen id, the newer update on the server (102) should be notified as
		// notification id 1.
		alarm(true, "101");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Shadows.shadowOf(manager).getNotification(1) != null;
			}
		});
		Notification notification = Shadows.shadowOf(manager).getNotification(1);
		assertEquals("There is new content for you", Shadows.shadowOf(notification).getContentTitle().toString());
		assertEquals("New arrivals in the shop", Shadows.shadowOf(notification).getContentText().toString());
		// The last seen id advances to the notified update, and the pending count becomes 1.
		assertEquals("102", app.getSharedPreferences(PREFS, 0).getString("lastID", ""));
		assertEquals(1, CheckAlarmReceiver.pendingCount);

		// The notification's tap intent carries the new last id and the "ZhuiID" target.
		Intent open = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(102L, open.getLongExtra("NewLastID", 0));
		assertEquals(2, open.getIntExtra("ZhuiID", 0));
		ActivityController<AlarmAlert> controller = Robolectric.buildActivity(AlarmAlert.class, open).setup();
		AlertDialog alert = waitForDialog("New arrivals in the shop");
		// Opening the alert clears the pending count and cancels notification 1.
		assertEquals(0, CheckAlarmReceiver.pendingCount);
		assertNull(Shadows.shadowOf(manager).getNotification(1));
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(100);
		// Accepting the alert opens the main screen and finishes the alert.
		assertEquals(main.class.getName(), Shadows.shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(controller.get().isFinishing());

		server.data.getJSONArray("contentUpdates").put(new JSONObject().put("id", 103).put("title", "Tea tasting on Saturday").put("type", 0).put("zid", 3));
		alarm(true, "102");
		// Notification 1 was cancelled above, so this waits for the new one built from the added
		// update 103.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Shadows.shadowOf(manager).getNotification(1) != null;
			}
		});
		open = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
		// The update's title travels as "NewContent" for the alert dialog to show.
		assertEquals("Tea tasting on Saturday", open.getStringExtra("NewContent"));
		assertEquals(103L, open.getLongExtra("NewLastID", 0));
	}

	@Test
	public void aFirstCheckOrOneOutsideTheHoursNotifiesNothing() throws Exception {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		alarm(false, "101");
		// Outside the window the check must leave the stored id untouched even after a full
		// second.
		AppTestSupport.idle(1000);
		assertEquals("101", app.getSharedPreferences(PREFS, 0).getString("lastID", ""));
		// A last id of "0" is treated as a first check: the id advances to 102, but nothing is
		// notified.
		alarm(true, "0");
		final SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return prefs.getString("lastID", "").equals("102");
			}
		});
		AppTestSupport.idle(200);
		// size() counts every notification posted, so neither alarm may have notified.
		assertEquals(0, Shadows.shadowOf(manager).size());
	}

	@Test
	public void backOnTheAlertClosesIt() throws Exception {
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, new Intent(app, AlarmAlert.class)
				.putExtra("NewContent", "Hello")).setup().get();
		AlertDialog dialog = waitForDialog("Hello");
		// A back key on the dialog dismisses it and finishes the alert activity.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		assertTrue(alert.isFinishing());
	}

	@Test
	public void theCheckServiceSetsItsAlarmOnlyWhileTheNotificationIsOn() throws Exception {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		app.getSharedPreferences(PREFS, 0).edit().putString("interval", "15").commit();
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		// The interval is stored in minutes and scheduled in milliseconds: 15 * 60000 = 900000.
		assertEquals(15 * 60000L, Shadows.shadowOf(alarms).getNextScheduledAlarm().interval);
		// Destroying the service must cancel the repeating alarm.
		service.destroy();
		assertNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
		app.getSharedPreferences(PREFS, 0).edit().putBoolean("bgnotification", false).commit();
		// With background notification off, a new start schedules no alarm.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		assertNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void startInHttpModeStartsTheCheckService() throws Exception {
		AppTestSupport.startMain();
		final ShadowApplication shadowApp = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent started = shadowApp.peekNextStartedService();
				// Polls with peek so the recorded start stays queued.
				return started != null && started.getComponent().getClassName().equals(CheckNewService.class.getName());
			}
		});
		// With default resources no push token is sent to the server.
		assertEquals(0, server.data.getJSONArray("pushTokens").length());
	}

	@Test
	@Config(qualifiers = "mcc999")
	public void startInSocketModeBindsThePushTokenOnceAndStartsThePushService() throws Exception {
		// The device id set here is the token the app is expected to bind and store as "TSID".
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		AppTestSupport.startMain();
		final SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// haveSend turns true once the server has taken the token.
				return prefs.getBoolean("haveSend", false);
			}
		});
		assertEquals("device-1", server.data.getJSONArray("pushTokens").getString(0));
		assertEquals("device-1", prefs.getString("TSID", ""));
		// Gives the push service start queued after binding time to happen.
		AppTestSupport.idle(200);
		assertEquals("cn.zhui.push.TuisongService", Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getComponent().getClassName());
		server.data.put("pushTokens", new JSONArray());
		AppTestSupport.startMain();
		AppTestSupport.idle(500);
		// haveSend is already true, so a second start must not send the token again.
		assertEquals(0, server.data.getJSONArray("pushTokens").length());
	}

	@Test
	@Config(qualifiers = "mcc999")
	public void aFailedBindIsTriedAgainAtTheNextStart() throws Exception {
		AppServer.stop();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// A stored id differing from the device id, with haveSend still true and the server down.
		app.getSharedPreferences(PREFS, 0).edit().putString("TSID", "old").putBoolean("haveSend", true).commit();
		Robolectric.buildActivity(main.class).setup();
		final SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !prefs.getBoolean("haveSend", true);
			}
		});
		// The test expects startup to clear haveSend and empty TSID, so the next start binds
		// again.
		assertEquals("", prefs.getString("TSID", "x"));
	}

	@Test
	public void laterOnTheVersionNoticeShowsItAgainAtTheNextStart() throws Exception {
		server.data.getJSONObject("app").getJSONObject("config").put("notify",
				new org.json.JSONObject().put("id", "1").put("message", "Version 1.1 is out.").put("url", ""));
		AppTestSupport.logIn(server, "alice");
		AppTestSupport.startMain();
		AlertDialog dialog = waitForDialog("Version 1.1 is out.");
		// The negative "later" button closes the notice without storing its id in the "update"
		// preferences.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.idle(100);
		assertFalse(dialog.isShowing());
		assertEquals("", app.getSharedPreferences("update", 0).getString("NotifyLastID", ""));
		AppTestSupport.startMain();
		// Compared by identity: the next start must build and show a new notice dialog.
		assertTrue(waitForDialog("Version 1.1 is out.") != dialog);
	}

	@Test
	public void listFooterLoadsMoreUntilTheEnd() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(host);
		host.setContentView(list);
		// Two data items, so the footer row added by XListView sits at position 2.
		list.setAdapter(new ArrayAdapter<String>(host, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
		final int[] loads = new int[1];
		list.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				loads[0]++;
			}
		});
		View footer = list.getAdapter().getView(2, null, list);
		TextView status = (TextView) footer.findViewById(R.id.listview_footer_text);
		assertEquals("Load more", status.getText().toString());
		footer.performClick();
		footer.performClick();
		// A second click while loading must not trigger another load.
		assertEquals(1, loads[0]);
		assertEquals("Loading...", status.getText().toString());
		// Per this test, true keeps the footer offering more and false hides its text once the
		// list has ended.
		list.stopRefresh(true);
		assertEquals("Load more", status.getText().toString());
		footer.performClick();
		list.stopRefresh(false);
		assertEquals(2, loads[0]);
		assertEquals(View.GONE, status.getVisibility());
	}

	@Test
	public void scrollViewGlidesBackToTheTop() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		MyScrollViewTo scroller = new MyScrollViewTo(host);
		View tall = new View(host);
		tall.setMinimumHeight(5000);
		scroller.addView(tall);
		host.setContentView(scroller);
		// Lays out the 5000 px child first so the scroll to 410 has room.
		AppTestSupport.idle(100);
		scroller.scrollTo(0, 410);
		final ArrayList<Integer> positions = new ArrayList<Integer>();
		// Added after the scroll to 410, so only the glide back to the top is recorded.
		scroller.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				positions.add(y);
			}
		});
		scroller.scrollToTop();
		AppTestSupport.idle(1000);
		// The glide moves 20 px a step: 390, 370, down to 10 at index 19, then 0, giving 21
		// positions.
		assertEquals(21, positions.size());
		assertEquals(390, positions.get(0).intValue());
		assertEquals(10, positions.get(19).intValue());
		assertEquals(0, scroller.getScrollY());
	}
}
