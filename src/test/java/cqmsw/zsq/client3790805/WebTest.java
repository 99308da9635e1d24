/*
 * Robolectric tests that drive the app's web screens, sharing, picture viewer, video player and
 * file picker against a local AppServer. Each test starts the server fresh and ends by closing its
 * windows and stopping it. A test usually gets the Intent the main menu would start, builds that
 * activity with Robolectric, then calls the WebView's clients, dialogs, lists and touch handlers
 * directly through Robolectric shadows. Tests change `server.data` to alter what the app fetches,
 * and read it back to check what the app sent. Asynchronous work is awaited with
 * AppTestSupport.waitFor or idle before asserting.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
	/**
	 * The running server for the current test; its `data` JSON is both what the app is served
	 * ("webSites") and where it records requests ("shares").
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		// Started before every test so each test edits its own server's data.
		server = AppServer.start();
	}

	@After
	public void tearDown() {
		// Windows are closed before the server stops. shareWithoutServerShowsTheError has already
		// stopped the server, so a second stop here must not throw for that test to pass.
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/** Opens the HTML mode as the menu's "Web site" does, with this site, and waits for its page. */
	private static HtmlModeActivity openSite(String siteId) throws Exception {
		// The menu entry decides the target, so if it stops opening HtmlModeActivity the test
		// fails here rather than at a later cast.
		Intent intent = AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Web site");
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		((ActionItem) intent.getSerializableExtra("ActionItem")).sourceId = siteId;
		final HtmlModeActivity site = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		// The WebView may not exist yet when setup() returns. Waiting on the field lets callers
		// use `site.webView` at once.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return site.webView != null;
			}
		});
		return site;
	}

	/**
	 * Prefix of every expected page URL, for example base() + "/web/Page.html?ID=1".
	 */
	private static String base() {
		return UrlBuilder.getBaseUrl(RuntimeEnvironment.getApplication(), "");
	}

	/**
	 * Down time, event time and meta state are all 0. Going through dispatchTouchEvent runs the
	 * view's touch listener and onTouchEvent as a real touch would. Drag tests rely only on the
	 * difference between y values, so 300 then 240 is a 60-pixel move up.
	 */
	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * Throws ClassCastException if the newest dialog is not an AlertDialog, for example while a
	 * ProgressDialog is still the latest.
	 */
	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * The 50 ms idle lets anything the button's handler posts run before the caller asserts.
	 */
	private static void press(int button) throws Exception {
		latestDialog().getButton(button).performClick();
		AppTestSupport.idle(50);
	}

	/**
	 * AlertDialog exposes no getter for its message, so the shadow supplies it.
	 */
	private static String message(AlertDialog dialog) {
		return Shadows.shadowOf(dialog).getMessage().toString();
	}

	/**
	 * Site "1" in the server data has an ad that is due. The test checks that the ad covers the
	 * page while the page URL still loads behind it. It also checks that showing the ad writes
	 * LastAdvPopupDate, and that clicking the picture hides the ad and starts the ad's action,
	 * titled "Shop".
	 */
	@Test
	public void dueAdCoversTheSitesPageAndItsPictureOpensItsAction() throws Exception {
		HtmlModeActivity site = openSite("1");
		View adv = HtmlModeActivity.getAdvView(site);
		assertEquals(View.VISIBLE, adv.getVisibility());
		assertEquals(0xff1565c0, ((ColorDrawable) adv.getBackground()).getColor());
		assertEquals(base() + "/web/Page.html?ID=1", Shadows.shadowOf(site.webView).getLastLoadedUrl());
		// This stored time is what the next test forges to make an ad count as recently shown.
		assertFalse(site.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").equals(""));
		site.findViewById(R.id.html_adv_image).performClick();
		assertEquals(View.GONE, adv.getVisibility());
		assertEquals("Shop", ((ActionItem) AppTestSupport.nextStarted(site).getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void adTouchClosesItAndAnAdWithinItsIntervalIsSkipped() throws Exception {
		HtmlModeActivity site = openSite("1");
		// A single ACTION_DOWN anywhere on the ad is enough to close it; no UP is sent.
		touch(HtmlModeActivity.getAdvView(site), MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(View.GONE, HtmlModeActivity.getAdvView(site).getVisibility());

		// The last showing is set to 86400000 ms (1440 minutes) ago, in the same "yyyy-MM-dd
		// HH:mm:ss" form. With an interval of 50000 minutes, 1440 < 50000, so the ad must not be
		// ready on the next open.
		server.data.getJSONArray("webSites").getJSONObject(0).getJSONObject("advPopup").put("intervalMinutes", 50000);
		site.getSharedPreferences("login", 0).edit().putString("LastAdvPopupDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis() - 86400000L))).commit();
		HtmlModeActivity again = openSite("1");
		assertFalse(HtmlModeActivity.isAdvReady(again));
		assertEquals(View.GONE, HtmlModeActivity.getAdvView(again).getVisibility());
	}

	/**
	 * With displayType set to 2 the ad is not made ready, yet the page still loads, so the page
	 * load must not wait on the ad.
	 */
	@Test
	public void adOfAnotherDisplayTypeStillLetsThePageLoad() throws Exception {
		server.data.getJSONArray("webSites").getJSONObject(0).getJSONObject("advPopup").put("displayType", 2);
		HtmlModeActivity site = openSite("1");
		assertEquals(base() + "/web/Page.html?ID=1", Shadows.shadowOf(site.webView).getLastLoadedUrl());
		assertFalse(HtmlModeActivity.isAdvReady(site));
	}

	/**
	 * The shadow WebView fetches nothing, so page start and finish are called on the client by
	 * hand to drive the loading icon. The page is fetched over HTTP only to prove it really holds
	 * the actiongroup link being routed.
	 */
	@Test
	public void sitePageLinksOpenAppScreensAndTheMenuAsksBeforeLeaving() throws Exception {
		HtmlModeActivity site = openSite("1");
		WebViewClient client = Shadows.shadowOf(site.webView).getWebViewClient();
		client.onPageStarted(site.webView, site.currentUrl, null);
		assertEquals(View.VISIBLE, HtmlModeActivity.getLoadingIcon(site).getVisibility());
		client.onPageFinished(site.webView, site.currentUrl);
		assertEquals(View.GONE, HtmlModeActivity.getLoadingIcon(site).getVisibility());
		assertFalse(site.webView.getSettings().getBlockNetworkImage());

		String page = HttpClient.get(site, site.currentUrl, 0, false, false);
		assertTrue(page.contains("<title>Welcome</title>"));
		assertTrue(page.contains("href=\"actiongroup:1\""));
		// True means the app handles the link itself. An "actiongroup:" link starts the group's
		// screen ("News") with an InnerItem extra, while an ordinary page URL (the next assert)
		// returns false and is left to the WebView.
		assertTrue(client.shouldOverrideUrlLoading(site.webView, "actiongroup:1"));
		Intent group = AppTestSupport.nextStarted(site);
		assertEquals("News", ((ActionItem) group.getSerializableExtra("ActionItem")).title);
		assertNotNull(group.getSerializableExtra("InnerItem"));
		assertFalse(client.shouldOverrideUrlLoading(site.webView, base() + "/web/Page.html?ID=2"));

		// With canGoBack true, Back must step back inside the WebView; the shadow counts goBack
		// and reload calls instead of running them.
		Shadows.shadowOf(site.webView).setCanGoBack(true);
		HtmlModeActivity.getBackButton(site).performClick();
		assertEquals(1, Shadows.shadowOf(site.webView).getGoBackInvocations());
		HtmlModeActivity.getRefreshButton(site).performClick();
		assertEquals(1, Shadows.shadowOf(site.webView).getReloadInvocations());
		// Menu asks with the web_exit_prompt dialog instead of leaving at once.
		HtmlModeActivity.getMenuButton(site).performClick();
		assertEquals(site.getString(R.string.web_exit_prompt), message(latestDialog()));
	}

	/**
	 * Site "2" has no toolbar, and then the floating home button stays hidden too. An unknown
	 * group id gives a toast, possibly after a delay, hence the wait. An unknown site id (9) makes
	 * the activity finish with load_failed_string.
	 */
	@Test
	public void unknownActionGroupAndSiteSayWhyAndAPageWithoutToolbarHidesIt() throws Exception {
		HtmlModeActivity site = openSite("2");
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(site).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getHomeButton(site).getVisibility());
		Shadows.shadowOf(site.webView).getWebViewClient().shouldOverrideUrlLoading(site.webView, "actiongroup:99");
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "No such action group".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		ActionItem item = new ActionItem();
		item.sourceId = "9";
		// Built from a bare Intent with a hand-made ActionItem, skipping the menu, since only the
		// site id matters.
		final HtmlModeActivity missing = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return missing.isFinishing();
			}
		});
		assertEquals(missing.getString(R.string.load_failed_string), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The first touch closes the ad that site "1" shows. Only then does a touch on the page reach
	 * it and collapse the toolbar into floating home and refresh buttons.
	 */
	@Test
	public void fullScreenToolbarCollapsesIntoFloatingButtonsThatDragAndReopenIt() throws Exception {
		HtmlModeActivity site = openSite("1");
		touch(HtmlModeActivity.getAdvView(site), MotionEvent.ACTION_DOWN, 5, 5);
		touch(site.webView, MotionEvent.ACTION_DOWN, 50, 50);
		View home = HtmlModeActivity.getHomeButton(site);
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(site).getVisibility());
		assertEquals(View.VISIBLE, home.getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getRefreshButton(site).getVisibility());
		// Lets layout run so getTop() returns real positions before the drag.
		AppTestSupport.idle(100);

		int top = home.getTop();
		// DOWN at y=300 and MOVE to 240 is a drag of -60, so home's top moves up by 60 and refresh
		// moves with it. Because the finger moved, UP is not taken as a click and the toolbar
		// stays hidden.
		touch(home, MotionEvent.ACTION_DOWN, 5, 300);
		touch(home, MotionEvent.ACTION_MOVE, 5, 240);
		touch(home, MotionEvent.ACTION_UP, 5, 240);
		assertEquals(top - 60, home.getTop());
		assertEquals(home.getTop(), HtmlModeActivity.getRefreshButton(site).getTop());
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(site).getVisibility());

		// DOWN and UP at the same point with no MOVE counts as a click, which reopens the toolbar
		// and hides the floating button.
		touch(home, MotionEvent.ACTION_DOWN, 5, 240);
		touch(home, MotionEvent.ACTION_UP, 5, 240);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(site).getVisibility());
		assertEquals(View.GONE, home.getVisibility());
	}

	@Test
	public void pageDialogsPickAFileAndShowAlertsAndAskForLocation() throws Exception {
		HtmlModeActivity site = openSite("2");
		MyWebChromeClient chrome = (MyWebChromeClient) Shadows.shadowOf(site.webView).getWebChromeClient();
		final Uri[] picked = new Uri[1];
		// Raw ValueCallback so the same object fits the single-Uri openFileChooser overloads used
		// below.
		ValueCallback callback = new ValueCallback() {
			@Override
			public void onReceiveValue(Object value) {
				picked[0] = (Uri) value;
			}
		};
		chrome.openFileChooser(callback);
		Intent chooser = Shadows.shadowOf(site).getNextStartedActivityForResult().intent;
		assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		assertEquals("Choose a file", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Shadows.shadowOf(site).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.txt")));
		assertEquals("file:///sdcard/a.txt", picked[0].toString());
		assertNull(HtmlModeActivity.getUploadCallback(site));

		// The receiver does nothing; onJsAlert returning true means the app shows its own dialog
		// with the alert text.
		JsResult result = new JsResult(new JsResult.ResultReceiver() {
			@Override
			public void onJsResultComplete(JsResult r) {
			}
		});
		assertTrue(chrome.onJsAlert(site.webView, site.currentUrl, "Saved", result));
		assertEquals("Saved", message(latestDialog()));

		BaseActivity page = openInnerPage();
		InnerWebView view = (InnerWebView) page.screen;
		MyWebChromeClient inner = (MyWebChromeClient) Shadows.shadowOf(view.webView).getWebChromeClient();
		inner.openFileChooser(callback, "image/*");
		Intent images = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(page).receiveResult(images, Activity.RESULT_CANCELED, null);
		assertNull(picked[0]);
		assertNull(view.mUploadMessage);
		final boolean[] allowed = new boolean[1];
		// The prompt shows the origin followed by fixed text, and the positive button grants the
		// permission through the callback.
		inner.onGeolocationPermissionsShowPrompt("http://maps.example", new GeolocationPermissions.Callback() {
			@Override
			public void invoke(String origin, boolean allow, boolean retain) {
				allowed[0] = allow;
			}
		});
		assertEquals("http://maps.example 请求获取您的位置信息", message(latestDialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(allowed[0]);
	}

	/**
	 * The "Web page" menu entry opens a plain BaseActivity whose screen is an InnerWebView showing
	 * Page.html?ID=2.
	 */
	private static BaseActivity openInnerPage() throws Exception {
		Intent intent = AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Web page");
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * After two visited-history updates, only one entry ends up in historyback. actiongroup:6
	 * opens "Reader", and an ordinary page URL is left to the WebView. onRefresh copies OrgTitle
	 * into the activity title. Back steps back in the WebView while it can and finishes the page
	 * once it can't.
	 */
	@Test
	public void webPageInsideAnAppPageLoadsRoutesItsLinksAndGoesBack() throws Exception {
		BaseActivity page = openInnerPage();
		InnerWebView view = (InnerWebView) page.screen;
		assertEquals(base() + "/web/Page.html?ID=2", Shadows.shadowOf(view.webView).getLastLoadedUrl());
		WebViewClient client = Shadows.shadowOf(view.webView).getWebViewClient();
		client.doUpdateVisitedHistory(view.webView, base() + "/web/Page.html?ID=2", false);
		client.doUpdateVisitedHistory(view.webView, base() + "/Jump.aspx?to=1", false);
		assertEquals(1, view.historyback.size());
		assertTrue(HttpClient.get(page, base() + "/web/Page.html?ID=2", 0, false, false).contains("href=\"actiongroup:6\""));
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "actiongroup:6"));
		assertEquals("Reader", ((ActionItem) AppTestSupport.nextStarted(page).getSerializableExtra("ActionItem")).title);
		assertFalse(client.shouldOverrideUrlLoading(view.webView, base() + "/web/Page.html?ID=1"));

		view.OrgTitle = "About us";
		page.actionCallback.onRefresh();
		assertEquals("About us", page.getTitle().toString());

		Shadows.shadowOf(view.webView).setCanGoBack(true);
		page.findViewById(R.id.inner_back).performClick();
		assertEquals(1, Shadows.shadowOf(view.webView).getGoBackInvocations());
		// After going back, the forward icon is set from web_forward_off, checked by its resource
		// id through the shadow drawable.
		assertEquals(R.drawable.web_forward_off, Shadows.shadowOf(view.forward.getDrawable()).getCreatedFromResId());
		page.findViewById(R.id.inner_reload).performClick();
		assertEquals(1, Shadows.shadowOf(view.webView).getReloadInvocations());
		Shadows.shadowOf(view.webView).setCanGoBack(false);
		page.findViewById(R.id.inner_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void pageTouchesSwapToolbarAndFloatingButtonsAndLetThePagerSwipe() throws Exception {
		BaseActivity page = openInnerPage();
		InnerWebView view = (InnerWebView) page.screen;
		// A tap on the floating menu button (no move) shows the toolbar and hides the button.
		touch(view.menu, MotionEvent.ACTION_DOWN, 5, 300);
		touch(view.menu, MotionEvent.ACTION_UP, 5, 300);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.menu.getVisibility());

		// x moves from 100 to 140 (+40), which enables popupWindow. The next move to 60 (40 left
		// of the start) disables it, hides the toolbar and shows the floating menu and back
		// buttons.
		touch(view.webView, MotionEvent.ACTION_DOWN, 100, 50);
		touch(view.webView, MotionEvent.ACTION_MOVE, 140, 50);
		assertTrue(page.popupWindow.enabled);
		touch(view.webView, MotionEvent.ACTION_MOVE, 60, 50);
		assertFalse(page.popupWindow.enabled);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, view.menu.getVisibility());
		assertEquals(View.VISIBLE, view.goback.getVisibility());

		AppTestSupport.idle(100);
		int top = view.goback.getTop();
		// A drag from 300 to 250 moves goback up by 50 and menu along with it, and does not count
		// as a press. The untouched shadow WebView cannot go back, so the following tap finishes
		// the page.
		touch(view.goback, MotionEvent.ACTION_DOWN, 5, 300);
		touch(view.goback, MotionEvent.ACTION_MOVE, 5, 250);
		touch(view.goback, MotionEvent.ACTION_UP, 5, 250);
		assertEquals(top - 50, view.goback.getTop());
		assertEquals(view.goback.getTop(), view.menu.getTop());
		assertFalse(page.isFinishing());
		touch(view.goback, MotionEvent.ACTION_DOWN, 5, 250);
		touch(view.goback, MotionEvent.ACTION_UP, 5, 250);
		assertTrue(page.isFinishing());
	}

	@Test
	public void downloadIsConfirmedBeforeTheDeviceOpensIt() throws Exception {
		BaseActivity page = openInnerPage();
		InnerWebView view = (InnerWebView) page.screen;
		// Arguments are url, empty user agent, empty content disposition, MIME type and content
		// length 10. Nothing starts until the confirm dialog's positive button is pressed; it then
		// opens the same URL with ACTION_VIEW.
		Shadows.shadowOf(view.webView).getDownloadListener().onDownloadStart(base() + "/images/item.png", "", "", "image/png", 10);
		assertEquals(page.getString(R.string.download_prompt_message), message(latestDialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		Intent open = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(base() + "/images/item.png", open.getDataString());
	}

	/**
	 * The share screen gets the title and a relative image URL with a query. The next test expects
	 * both passed on unchanged to the server.
	 */
	private static ShareActivity openShare() {
		ActionItem item = new ActionItem();
		item.type = 801;
		item.title = "Green tea";
		return Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("ActionItem", item)
				.putExtra("Title", "Green tea").putExtra("ImageURL", "/images/item.png?w=1&h=2")).setup().get();
	}

	/**
	 * A row view is built from the adapter, and performItemClick runs the list's item listener
	 * with position and id both equal to the position.
	 */
	private static void pick(ShareActivity share, int position) {
		ListView list = (ListView) share.findViewById(R.id.share_list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Logged in as "alice", the server stores that user as userId "1". Row 2 ("Weibo") leads to
	 * the form with ShareType 3, so the share type is not the row position. The share screen
	 * finishes, and the form, built as a BaseActivity, shows "Shared to Weibo: Green tea".
	 */
	@Test
	public void shareIsRecordedByTheServerAndItsFormOpens() throws Exception {
		AppTestSupport.logIn(server, "alice");
		ShareActivity share = openShare();
		ListView list = (ListView) share.findViewById(R.id.share_list);
		assertEquals("Weibo", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txtTitle)).getText().toString());
		pick(share, 2);
		Intent form = AppTestSupport.nextStarted(share);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertTrue(share.isFinishing());
		JSONObject recorded = server.data.getJSONArray("shares").getJSONObject(0);
		assertEquals("1", recorded.getString("userId"));
		assertEquals("/images/item.png?w=1&h=2", recorded.getString("imageUrl"));
		assertEquals("Green tea", recorded.getJSONObject("action").getString("title"));
		BaseActivity shown = Robolectric.buildActivity(BaseActivity.class, form).setup().get();
		assertEquals("Shared to Weibo: Green tea", ((TextView) shown.screen).getText().toString());
	}

	/**
	 * Without a login, row 3 first shows a ProgressDialog, and the wait lasts until a different
	 * dialog is the latest. The server's refusal text is then shown, the progress dialog is
	 * dismissed and the sharing flag is cleared so another row can be picked. Row 0 reports
	 * share_wx_uninstalled, and neither attempt adds to "shares".
	 */
	@Test
	public void refusedShareShowsTheServersMessageAndWeChatNeedsItsApp() throws Exception {
		ShareActivity share = openShare();
		pick(share, 3);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
			}
		});
		assertEquals("Log in to share", message(latestDialog()));
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		assertFalse(ShareActivity.isSharing(share));

		pick(share, 0);
		assertEquals(share.getString(R.string.share_wx_uninstalled), message(latestDialog()));
		assertEquals(0, server.data.getJSONArray("shares").length());
	}

	/**
	 * With the server already stopped, the failure surfaces as a dialog titled load_failed_string
	 * and the sharing flag is cleared afterwards.
	 */
	@Test
	public void shareWithoutServerShowsTheError() throws Exception {
		AppServer.stop();
		ShareActivity share = openShare();
		pick(share, 2);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
			}
		});
		assertEquals(share.getString(R.string.load_failed_string), Shadows.shadowOf(latestDialog()).getTitle().toString());
		assertFalse(ShareActivity.isSharing(share));
	}

	/**
	 * The picture dialog loads its image asynchronously, hence the wait, and a click hands a
	 * relative SourceID to the full viewer, which loads it as base() + SourceID. A touch shows the
	 * viewer's toolbar, and 3100 ms of idling hides it again, so the auto-hide delay is at most
	 * that long.
	 */
	@Test
	public void pictureOpensFullScreenWithItsMenu() throws Exception {
		main home = AppTestSupport.startMain();
		Intent intent = AppTestSupport.openFromMenu(home, "Picture");
		final ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		final android.widget.ImageView picture = (android.widget.ImageView) dialog.findViewById(R.id.image_dialog_picture);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return picture.getDrawable() != null;
			}
		});
		picture.performClick();
		Intent full = Shadows.shadowOf(dialog).getNextStartedActivity();
		assertEquals("/images/item.png", full.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());

		final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, full).setup().get();
		WebView webView = (WebView) viewer.findViewById(R.id.image_webview);
		assertEquals(base() + "/images/item.png", Shadows.shadowOf(webView).getLastLoadedUrl());
		View toolbar = viewer.findViewById(R.id.image_toolbar);
		touch(webView, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		AppTestSupport.idle(3100);
		assertEquals(View.GONE, toolbar.getVisibility());
		viewer.findViewById(R.id.image_menu_toggle).performClick();
		assertEquals(View.VISIBLE, toolbar.getVisibility());

		GridView menu = (GridView) viewer.findViewById(R.id.image_menu);
		// Grid item 1 is the save entry and item 0 returns to main with FLAG_ACTIVITY_CLEAR_TOP.
		View save = menu.getAdapter().getView(1, null, menu);
		assertEquals(viewer.getString(R.string.menuLabelLoadImg), ((TextView) save.findViewById(R.id.label)).getText().toString());
		save.performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		// The toast is image_saved followed by the saved file's path, so cutting off the prefix's
		// length leaves the path to check.
		String saved = ShadowToast.getTextOfLatestToast().substring(viewer.getString(R.string.image_saved).length());
		assertTrue(new File(saved).length() > 0);
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent main = Shadows.shadowOf(viewer).getNextStartedActivity();
		assertEquals(cqmsw.zsq.client3790805.main.class.getName(), main.getComponent().getClassName());
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// A WebView error code (-2 here) produces a toast of errorData, ": " and the description.
		Shadows.shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "Host lookup failed", "x");
		assertEquals(viewer.getString(R.string.errorData) + ": Host lookup failed", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.image_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void longPressOnAPagesPictureOffersTheViewer() throws Exception {
		BaseActivity page = openInnerPage();
		InnerWebView view = (InnerWebView) page.screen;
		// An IMAGE_TYPE hit test gives the long-press handler an absolute image URL. The handler
		// returns true, and the positive button opens ImageViewerActivity with that absolute URL
		// as SourceID.
		Shadows.shadowOf(view.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
				base() + "/images/splash.png"));
		assertTrue(Shadows.shadowOf(view.webView).getOnLongClickListener().onLongClick(view.webView));
		press(DialogInterface.BUTTON_POSITIVE);
		Intent full = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), full.getComponent().getClassName());
		assertEquals(base() + "/images/splash.png", full.getStringExtra("SourceID"));
	}

	@Test
	public void videoPlaysShowsItsTimePausesSeeksAndCloses() throws Exception {
		Intent intent = AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Video");
		// Registered before the activity is built so the player finds it when preparing: 90000 ms
		// long and no preparation delay. The time text stays empty until the player is ready, and
		// 90000 ms shows as " / 01:30".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "/media/film.mp4"), new ShadowMediaPlayer.MediaInfo(90000, 0));
		final MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MediaPlayerActivity.getTimeText(player).getText().length() > 0;
			}
		});
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getControlsView(player).getVisibility());
		assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
		assertTrue(MediaPlayerActivity.getTimeText(player).getText().toString().endsWith(" / 01:30"));

		// The video is already playing after preparing, so the first click pauses it and sets the
		// pauseok icon.
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(R.drawable.pauseok, Shadows.shadowOf(MediaPlayerActivity.getPlayButton(player).getDrawable()).getCreatedFromResId());
		SeekBar seek = MediaPlayerActivity.getSeekBar(player);
		// Progress 500 leads to position 45000, which fits a seek-bar scale of 1000: 90000 × 500 /
		// 1000 = 45000. The 50 ms idle lets the seek land before the position is read.
		Shadows.shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		AppTestSupport.idle(50);
		assertEquals(45000, MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition());
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}

	/**
	 * The relative url is resolved against base() to the data source that throws IOException. The
	 * failure shows load_failed_string and leaves the loading view visible.
	 */
	@Test
	public void videoThatCannotBeOpenedSaysSo() throws Exception {
		ActionItem item = new ActionItem();
		item.url = "/media/missing.mp4";
		ShadowMediaPlayer.addException(DataSource.toDataSource(base() + "/media/missing.mp4"), new java.io.IOException("gone"));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
		assertEquals(player.getString(R.string.load_failed_string), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(player).getVisibility());
	}

	/**
	 * Scans every adapter row by its title text and fails with the missing name, so a path step
	 * that is not listed stops the test clearly.
	 */
	private static View row(FileListActivity picker, String name) {
		ListView list = picker.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (name.equals(((TextView) row.findViewById(R.id.row_title)).getText().toString())) {
				return row;
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void filePickerOpensFoldersAndReturnsThePickedFile() throws Exception {
		// The canonical path resolves symbolic links so that each name clicked below matches a
		// real folder listed by the picker. nanoTime keeps each run's folder apart.
		File folder = new File(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(), "webtest-" + System.nanoTime());
		new File(folder, "docs").mkdirs();
		File file = new File(folder, "docs/note.txt");
		FileOutputStream out = new FileOutputStream(file);
		out.write("hello".getBytes("UTF-8"));
		out.close();

		FileListActivity picker = Robolectric.buildActivity(FileListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class).putExtra("isExtends", true)).setup().get();
		// Element 0 of the path list is the current folder, and the picker starts at "/".
		assertEquals("/", FileListActivity.getPathList(picker).get(0));
		// Clicking each part of the path from the root walks down into docs. For a folder at
		// /tmp/webtest-1 the clicks are "tmp", "webtest-1", "docs".
		for (String part : (folder.getPath().substring(1) + "/docs").split("/")) {
			row(picker, part).performClick();
		}
		assertEquals(new File(folder, "docs").getPath(), FileListActivity.getPathList(picker).get(0));
		// "hello" is 5 bytes in UTF-8, so the size column ends "    5字节".
		assertTrue(((TextView) row(picker, "note.txt").findViewById(R.id.row_action)).getText().toString().endsWith("    5字节"));
		row(picker, picker.getString(R.string.file_parent_string)).performClick();
		assertEquals(folder.getPath(), FileListActivity.getPathList(picker).get(0));
		row(picker, "docs").performClick();

		// Picking a file asks first: the negative button keeps the picker open, and the positive
		// button finishes it with RESULT_OK and the file's Uri.
		row(picker, "note.txt").performClick();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(picker.isFinishing());
		row(picker, "note.txt").performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
		assertEquals(Uri.fromFile(file), Shadows.shadowOf(picker).getResultIntent().getData());
	}
}
