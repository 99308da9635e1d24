/*
 * Robolectric tests for app start: the PhoneGap launcher's popup ad and its hand-off to main, and
 * main's splash, failed-load retry, web-page links, menu grid, settings row and notices. Each test
 * runs against the AppServer started in setUp and, where needed, changes server.data or the
 * "login" shared preferences before building an activity. Results are read from the Intents
 * captured by AppTestSupport.nextStarted and from Robolectric's latest dialog. tearDown closes
 * windows, stops the server and clears the static login string.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import appserver.AppServer;
import unnamed.ActionItem;
import unnamed.MainWebViewClient;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Reassigned when a test stops and restarts the server.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		AppServer.stop();
		UrlBuilder.loginString = "";
	}

	/**
	 * Renders one menu grid row fresh with no convertView, so its badge, title and click listener
	 * follow the adapter's current data.
	 */
	private static View row(main activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.menu_grid);
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void dueAdShowsAndATouchClosesItThenMainOpens() throws Exception {
		final PhoneGap launcher = Robolectric.buildActivity(PhoneGap.class).setup().get();
		// The ad is fetched asynchronously, so the test waits until the launcher reports it loaded
		// before checking the layout.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return PhoneGap.isAdLoaded(launcher);
			}
		});
		assertEquals(View.VISIBLE, launcher.adLayout.getVisibility());
		assertNotNull(launcher.adImageView.getDrawable());
		// A touch anywhere on the ad layout hides it and lets the launcher go on to main.
		launcher.adLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, launcher.adLayout.getVisibility());
		assertEquals(main.class.getName(), AppTestSupport.nextStarted(launcher).getComponent().getClassName());
	}

	@Test
	public void adImageTapOpensItsAction() throws Exception {
		final PhoneGap launcher = Robolectric.buildActivity(PhoneGap.class).setup().get();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return PhoneGap.isAdLoaded(launcher);
			}
		});
		launcher.adImageView.performClick();
		Intent opened = AppTestSupport.nextStarted(launcher);
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Spring sale", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		// The ad's own action is started first, and main is started after it.
		assertEquals(main.class.getName(), AppTestSupport.nextStarted(launcher).getComponent().getClassName());
	}

	@Test
	public void adShownWithinItsIntervalIsSkipped() throws Exception {
		// Storing the current time as LastAdvPopupDate, in the "yyyy-MM-dd HH:mm:ss" format, makes
		// the launcher treat the ad as already shown within its interval, so it goes straight to
		// main without loading the ad.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LastAdvPopupDate",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).commit();
		PhoneGap launcher = Robolectric.buildActivity(PhoneGap.class).setup().get();
		assertEquals(main.class.getName(), AppTestSupport.nextStarted(launcher).getComponent().getClassName());
		assertFalse(PhoneGap.isAdLoaded(launcher));
	}

	@Test
	public void adOfAnotherDisplayTypeDoesNotHangTheStart() throws Exception {
		// With a display type other than the one in the default data, start must still reach main
		// instead of waiting on the ad.
		server.data.getJSONObject("app").getJSONObject("advPopup").put("displayType", 2);
		PhoneGap launcher = Robolectric.buildActivity(PhoneGap.class).setup().get();
		assertEquals(main.class.getName(), AppTestSupport.nextStarted(launcher).getComponent().getClassName());
	}

	@Test
	public void splashIconTapOpensTheFirstItemAndATouchHidesIt() throws Exception {
		final main activity = AppTestSupport.startMain();
		final View splash = activity.findViewById(R.id.splash_view);
		// The splash gets a click listener only after its content has loaded, so the test waits
		// for that before tapping.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.hasOnClickListeners();
			}
		});
		splash.performClick();
		assertEquals(View.GONE, splash.getVisibility());
		// Tapping the splash hides it and opens the first item, "News"; a second main shows that a
		// plain touch also hides it.
		assertEquals("News", ((ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem")).title);

		main second = AppTestSupport.startMain();
		View secondSplash = second.findViewById(R.id.splash_view);
		secondSplash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, secondSplash.getVisibility());
	}

	@Test
	public void failedContentLoadOffersRetryAndRetryLoads() throws Exception {
		// With the server stopped, main's load fails, which shows the not-loaded panel and a
		// Retry/Exit dialog.
		AppServer.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_notload).getVisibility());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The server is restarted before Retry is pressed, so the retried load succeeds, the
		// normal panel is shown and the grid holds one entry per module.
		server = AppServer.start();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.hasLoaded(activity);
			}
		});
		assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_normal).getVisibility());
		assertEquals(server.data.getJSONObject("app").getJSONArray("modules").length(),
				((GridView) activity.findViewById(R.id.menu_grid)).getAdapter().getCount());
	}

	@Test
	public void webPageLinksOpenActionsAndGroups() throws Exception {
		main activity = AppTestSupport.startMain();
		WebView webView = (WebView) activity.findViewById(R.id.main_webview);
		MainWebViewClient client = new MainWebViewClient(activity);
		// Action links are handled by the client and return true, action groups open their group
		// with an "InnerItem" extra, and a plain http URL returns false so the WebView loads it
		// itself.
		assertTrue(client.shouldOverrideUrlLoading(webView, "action:1"));
		assertEquals("Shop", ((ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem")).title);
		client.shouldOverrideUrlLoading(webView, "actiongroup:1");
		Intent group = AppTestSupport.nextStarted(activity);
		assertEquals("News", ((ActionItem) group.getSerializableExtra("ActionItem")).title);
		assertNotNull(group.getSerializableExtra("InnerItem"));
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8765/page.html"));
	}

	@Test
	public void menuRowsRouteAndShowTheUnreadBadge() throws Exception {
		AppTestSupport.logIn(server, "alice");
		main activity = AppTestSupport.startMain();
		// With alice logged in, row 2 shows an unread badge of 3 while row 1 shows no badge.
		assertEquals("3", ((TextView) row(activity, 2).findViewById(R.id.main_item_badge)).getText().toString());
		assertEquals(View.GONE, row(activity, 1).findViewById(R.id.main_item_badge).getVisibility());
		row(activity, 1).performClick();
		assertEquals("Shop", ((ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem")).title);
		ListView groups = (ListView) activity.findViewById(R.id.group_list);
		groups.performItemClick(null, 0, 0);
		Intent group = AppTestSupport.nextStarted(activity);
		assertEquals("News", ((ActionItem) group.getSerializableExtra("ActionItem")).title);
		assertNotNull(group.getSerializableExtra("InnerItem"));
	}

	@Test
	public void otherTemplatesEndTheListWithSettings() throws Exception {
		// Template 1 with hideAccount set ends the grid with a Settings row that opens
		// OptionListActivity and passes HideAccount on.
		server.data.getJSONObject("app").getJSONObject("config").put("templateId", 1).put("hideAccount", true);
		main activity = AppTestSupport.startMain();
		View last = row(activity, server.data.getJSONObject("app").getJSONArray("modules").length() - 1);
		assertEquals("Settings", ((TextView) last.findViewById(R.id.main_item_title)).getText().toString());
		last.performClick();
		Intent options = AppTestSupport.nextStarted(activity);
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("HideAccount", false));
		row(activity, 0).performClick();
		assertEquals("News", ((ActionItem) AppTestSupport.nextStarted(activity).getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void newVersionNoticeIsShownOnceConfirmed() throws Exception {
		server.data.getJSONObject("app").getJSONObject("config").put("notify",
				new org.json.JSONObject().put("id", "1").put("message", "Version 1.1 is out.").put("url", ""));
		// A saved login string is put in the "login" preferences before start.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "saved").commit();
		main activity = AppTestSupport.startMain();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Version 1.1 is out.", Shadows.shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle(100);
		// Confirming the notice records its id in the "update" preferences as NotifyLastID.
		assertEquals("1", activity.getSharedPreferences("update", 0).getString("NotifyLastID", ""));
	}
}
