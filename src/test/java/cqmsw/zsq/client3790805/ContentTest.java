/*
 * Drives the content screens that ActionRouter opens, against a local AppServer: in these tests
 * module type 600 gives a web reader, 601 a post with its comment list, and 602 a person's profile
 * with a feed. Each test builds its screen with open, which copies a module from the server's app
 * data, may override one key, routes it from a bare activity and starts the resulting intent as a
 * BaseActivity. Loads finish asynchronously, so every check that depends on one polls through
 * until or a helper built on it. Tests that edit server.data change what later requests return,
 * and each test starts the server in setUp and stops it in tearDown.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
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
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import appserver.AppServer;
import unnamed.ActionItem;
import unnamed.ActionRouter;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	/**
	 * Handle to the running server; its data object is what requests are answered from, so tests
	 * edit it to create not-found and retry cases.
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
	}

	/** Routes the menu module of the type, changed by the edits, and starts the screen it opens. */
	private BaseActivity open(int type, String key, String value) throws Exception {
		// Without a break the loop keeps the last module of the given type; if none matches,
		// module stays null.
		JSONArray modules = server.data.getJSONObject("app").getJSONArray("modules");
		JSONObject module = null;
		for (int i = 0; i < modules.length(); i++) {
			if (modules.getJSONObject(i).getInt("type") == type) {
				// Parsing a string copy means the put below changes only this module, not the
				// server's app data.
				module = new JSONObject(modules.getJSONObject(i).toString());
			}
		}
		if (key != null) {
			module.put(key, value);
		}
		// The bare activity is only the routing origin; its shadow records the intent that route
		// starts.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionRouter.route(from, new ActionItem(module), null);
		// The screen is built from exactly the intent the router produced, so it sees the router's
		// extras.
		return Robolectric.buildActivity(BaseActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static void until(Callable<Boolean> condition) throws Exception {
		AppTestSupport.waitFor(condition);
	}

	/**
	 * Waits only for the first loadDataWithBaseURL call and then returns the data of the latest
	 * load, which is a later page if more loads have happened by then.
	 */
	private static String html(final BaseActivity activity) throws Exception {
		final WebView web = (WebView) activity.findViewById(R.id.content_webview);
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null;
			}
		});
		return Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/** Waits for the web view to load a page other than the one it shows now. */
	private static String nextHtml(final BaseActivity activity, Runnable action) throws Exception {
		final WebView web = (WebView) activity.findViewById(R.id.content_webview);
		// The snapshot must be taken before the action runs; a load the action triggers at once
		// would otherwise become the baseline, and the wait would never end.
		final Object before = Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
		action.run();
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// An identity comparison, so any new load record ends the wait, even one whose
				// content matches the old page.
				return Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != before;
			}
		});
		return Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static AlertDialog dialogTitled(final String title) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// The dialog must still be showing, so an earlier dismissed one does not match,
				// and its text may be either the title or the message, so one helper finds both
				// kinds of dialog.
				return d != null && d.isShowing() && (title.equals(String.valueOf(Shadows.shadowOf(d).getTitle()))
						|| title.equals(String.valueOf(Shadows.shadowOf(d).getMessage())));
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void touch(View v, int action) {
		// Every event uses time 0 and the point (5, 300), so a DOWN followed by an UP is a tap
		// without movement; the drag test sends its own MOVE.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 300, 0));
	}

	/**
	 * Wrapping the click lets nextHtml take its snapshot before the click fires.
	 */
	private static Runnable click(final View v) {
		return new Runnable() {
			@Override
			public void run() {
				v.performClick();
			}
		};
	}

	@Test
	public void readerShowsPagesAndItsToolbarPagesAndShares() throws Exception {
		final BaseActivity activity = open(600, null, null);
		assertTrue(html(activity).contains("The first warm days"));
		assertEquals("Spring in the hills", activity.getTitle().toString());
		View menu = activity.findViewById(R.id.content_menu);
		// A tap on the floating menu button shows the toolbar and hides the button.
		touch(menu, MotionEvent.ACTION_DOWN);
		touch(menu, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.content_toolbar).getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
		// Forward loads the second page and back returns to the first; each waits for a new load.
		assertTrue(nextHtml(activity, click(activity.findViewById(R.id.content_forward))).contains("By noon"));
		assertTrue(nextHtml(activity, click(activity.findViewById(R.id.content_back))).contains("The first warm days"));
		activity.findViewById(R.id.content_share).performClick();
		Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("cqmsw.zsq.client3790805.ShareActivity", share.getComponent().getClassName());
		assertEquals("Spring in the hills", share.getStringExtra("Title"));
		// On the first page back has no page to return to, so it closes the screen.
		activity.findViewById(R.id.content_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void floatingBackStepsBackThenClosesAndADragMovesBothButtons() throws Exception {
		BaseActivity activity = open(600, null, null);
		html(activity);
		nextHtml(activity, click(activity.findViewById(R.id.content_forward)));
		final View back = activity.findViewById(R.id.content_goback);
		View menu = activity.findViewById(R.id.content_menu);
		// Explicit layout gives both buttons a known top of 400 to measure the drag from.
		back.layout(0, 400, 80, 480);
		menu.layout(90, 400, 170, 480);
		touch(back, MotionEvent.ACTION_DOWN);
		// DOWN at y 300 and MOVE at y 280 is a drag of 20 up, so each top goes from 400 to 380,
		// and the menu button moves with the back button.
		back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 280, 0));
		touch(back, MotionEvent.ACTION_UP);
		assertEquals(380, back.getTop());
		assertEquals(380, menu.getTop());
		// A tap with no MOVE counts as a click and steps back from the second page to the first.
		assertTrue(nextHtml(activity, new Runnable() {
			@Override
			public void run() {
				touch(back, MotionEvent.ACTION_DOWN);
				touch(back, MotionEvent.ACTION_UP);
			}
		}).contains("The first warm days"));
		// With only the first page left, the same tap closes the screen.
		touch(back, MotionEvent.ACTION_DOWN);
		touch(back, MotionEvent.ACTION_UP);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void readerMenuChangesAreKeptAndReloadThePage() throws Exception {
		final BaseActivity activity = open(600, null, null);
		html(activity);
		final RoboMenu menu = new RoboMenu(activity);
		// Filling a RoboMenu lets items be clicked by title; each setting reloads the page, so
		// each click runs through nextHtml.
		activity.onCreateOptionsMenu(menu);
		assertTrue(nextHtml(activity, clickItem(menu, "Night mode")).contains("background:#111"));
		// Settings are kept in the "htmlshow" preferences, so they outlast this screen.
		assertTrue(activity.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
		// After night mode is on, the first item offers the opposite mode.
		assertEquals("Day mode", menu.getItem(0).getTitle().toString());
		assertFalse(nextHtml(activity, clickItem(menu, "Hide images")).contains("<img"));
		assertEquals(0, activity.getSharedPreferences("htmlshow", 0).getInt("ShowImg", 1));
		assertFalse(nextHtml(activity, clickItem(menu, "Original page")).contains("<style>"));
		// Switches back to the optimised page, because the size is checked in its style block and
		// the original page has none.
		nextHtml(activity, clickItem(menu, "Optimised page"));
		clickItem(menu, "Text size").run();
		AlertDialog sizes = dialogTitled("Text size");
		// Index 2 of the size list gives 22px, and choosing a size also closes the dialog.
		assertTrue(nextHtml(activity, clickDialogItem(sizes, 2)).contains("font-size:22px"));
		assertFalse(sizes.isShowing());
		clickItem(menu, "Open in browser").run();
		Intent web = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://127.0.0.1/articles/spring.html", web.getDataString());
	}

	/**
	 * The item is looked up when the runnable runs, so a title that earlier clicks have changed
	 * must be given as it reads by then.
	 */
	private static Runnable clickItem(final RoboMenu menu, final String title) {
		return new Runnable() {
			@Override
			public void run() {
				RoboMenuItem item = menu.findMenuItem(title);
				item.click();
			}
		};
	}

	private static Runnable clickDialogItem(final AlertDialog dialog, final int which) {
		return new Runnable() {
			@Override
			public void run() {
				Shadows.shadowOf(dialog).clickOnItem(which);
			}
		};
	}

	@Test
	public void readerLoadFailureOffersRetry() throws Exception {
		// No article has sourceId 7, so loading fails and the screen offers Retry and Close.
		BaseActivity activity = open(600, "sourceId", "7");
		AlertDialog dialog = dialogTitled("No such page");
		assertEquals("Retry", Shadows.shadowOf(dialog).getItems()[0].toString());
		assertEquals("Close", Shadows.shadowOf(dialog).getItems()[1].toString());
		// Giving the first article id 7 makes Retry, item 0, succeed.
		server.data.getJSONArray("articles").getJSONObject(0).put("id", "7");
		Shadows.shadowOf(dialog).clickOnItem(0);
		assertTrue(html(activity).contains("The first warm days"));
	}

	@Test
	public void readerFileUploadGetsThePickedFileAndAlertsShow() throws Exception {
		BaseActivity activity = open(600, null, null);
		html(activity);
		WebView web = (WebView) activity.findViewById(R.id.content_webview);
		MyWebChromeClient client = (MyWebChromeClient) Shadows.shadowOf(web).getWebChromeClient();
		final Uri[] picked = new Uri[1];
		client.openFileChooser(new ValueCallback() {
			@Override
			public void onReceiveValue(Object value) {
				picked[0] = (Uri) value;
			}
		}, "image/*", "");
		Intent chooser = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Answers the chooser with RESULT_OK and a data Uri, which the client must hand to the
		// callback unchanged.
		Shadows.shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://files/1")));
		assertEquals("content://files/1", picked[0].toString());
		// onJsAlert returns true and shows the alert text in its own dialog.
		assertTrue(client.onJsAlert(web, "", "Saved", new JsResult(null)));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", Shadows.shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Gives the dismissal time to run before the dialog is checked.
		AppTestSupport.idle(100);
		assertFalse(alert.isShowing());
	}

	/**
	 * Polls until the adapter's count equals rows exactly; the count includes the load-more row.
	 */
	private static ListView comments(final BaseActivity activity, final int rows) throws Exception {
		final ListView list = (ListView) activity.findViewById(R.id.weibo_list);
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		return list;
	}

	private static String rowText(ListView list, int position, int id) {
		// Builds a fresh row with a null convertView, so it reads what the adapter binds now, not
		// an old on-screen view.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void postShowsItsTextWhoseLinkOpensTheProfile() throws Exception {
		BaseActivity activity = open(601, null, null);
		comments(activity, 4);
		TextView text = (TextView) activity.findViewById(R.id.weibo_content);
		assertEquals("Spent the day in the new library with @Ann.", text.getText().toString());
		assertEquals("New library", activity.getTitle().toString());
		// The mention in the post text is a ClickableSpan; clicking the first one opens the
		// profile with extra ID=2.
		ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
		links[0].onClick(text);
		Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("ID=2", ((ActionItem) profile.getSerializableExtra("PersonDetail")).extra);
	}

	@Test
	public void commentsPageOnAndTheRepostTabShowsReposts() throws Exception {
		BaseActivity activity = open(601, null, null);
		ListView list = comments(activity, 4);
		assertEquals("It was lovely.", rowText(list, 0, R.id.weibo_item_content));
		assertEquals("Ann", rowText(list, 0, R.id.item_text));
		// Row 3 of four is the load-more hint; clicking it fetches the next page and grows the
		// list to five rows, with the new comment at index 4.
		assertEquals("Load more", rowText(list, 3, R.id.weibo_item_hint));
		list.getAdapter().getView(3, null, list).performClick();
		comments(activity, 5);
		assertEquals("See you there.", rowText(list, 4, R.id.weibo_item_content));
		// The name in a comment row opens that person's profile.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_text).performClick();
		assertEquals("ID=2", ((ActionItem) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("PersonDetail")).extra);
		// The repost tab fills the same ListView; the final alias lets the anonymous class read
		// it.
		activity.findViewById(R.id.weibo_reposts).performClick();
		final ListView reposts = list;
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rowText(reposts, 0, R.id.weibo_item_content).equals("Worth a visit.");
			}
		});
	}

	@Test
	public void postFailuresOfferRetryOrClose() throws Exception {
		// No post has ID=9, so the not-found dialog shows; after the first post gets id 9, item 0
		// retries and loads it.
		BaseActivity activity = open(601, "extra", "ID=9");
		AlertDialog status = dialogTitled("No such post");
		server.data.getJSONArray("posts").getJSONObject(0).put("id", "9");
		Shadows.shadowOf(status).clickOnItem(0);
		comments(activity, 4);
		// With the server stopped, refresh fails; the error dialog's positive button is Retry, and
		// the negative one closes the screen once idle time has passed.
		AppServer.stop();
		activity.findViewById(R.id.weibo_refresh).performClick();
		AlertDialog error = dialogTitled("Connection refused");
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.idle(100);
		assertTrue(activity.isFinishing());
	}

	private BaseActivity openProfile(String extra) throws Exception {
		// The extra key is set only when a value is given, so null opens the module as the server
		// stores it.
		final BaseActivity activity = open(602, extra == null ? null : "extra", extra);
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A non-empty nickname marks the profile as loaded.
				return ((TextView) activity.findViewById(R.id.person_nickname)).length() > 0;
			}
		});
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void profileShowsThePersonAndLikesAndFriendsChangeOnTheServer() throws Exception {
		final BaseActivity activity = openProfile(null);
		assertEquals("Ben", text(activity, R.id.person_nickname));
		assertEquals("Books and tea.", text(activity, R.id.person_signature));
		assertEquals("3", text(activity, R.id.person_like_count));
		assertEquals("Likes", text(activity, R.id.person_like_label));
		// A like goes to the server: the count goes from 3 to 4 both on screen and in the server's
		// data.
		activity.findViewById(R.id.person_like).performClick();
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(activity, R.id.person_like_count).equals("4");
			}
		});
		assertEquals(4, server.data.getJSONArray("people").getJSONObject(0).getInt("likes"));
		activity.findViewById(R.id.person_flower).performClick();
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(activity, R.id.person_flower_count).equals("2");
			}
		});
		// Adding a friend changes the label to Friends and sets friend on the server; a second tap
		// only shows a toast.
		activity.findViewById(R.id.person_add_friend).performClick();
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(activity, R.id.person_add_friend).equals("Friends");
			}
		});
		assertTrue(server.data.getJSONArray("people").getJSONObject(0).getBoolean("friend"));
		activity.findViewById(R.id.person_add_friend).performClick();
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "You are already friends".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
			}
		});
		// The action button opens the person's post detail.
		activity.findViewById(R.id.person_action).performClick();
		assertEquals("ID=1", ((ActionItem) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("WeiboDetail")).extra);
		// The profile reloads on restart, so a name changed on the server shows after onRestart.
		server.data.getJSONArray("people").getJSONObject(0).put("nickname", "Benjamin");
		activity.onRestart();
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(activity, R.id.person_nickname).equals("Benjamin");
			}
		});
	}

	@Test
	public void profileFailuresOfferRetry() throws Exception {
		final BaseActivity activity = open(602, "extra", "ID=9");
		AlertDialog status = dialogTitled("No such person");
		// The second person gets id 9, so Retry shows them, with the signature view hidden.
		server.data.getJSONArray("people").getJSONObject(1).put("id", "9");
		Shadows.shadowOf(status).clickOnItem(0);
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(activity, R.id.person_nickname).equals("Ann");
			}
		});
		assertEquals(View.GONE, activity.findViewById(R.id.person_signature).getVisibility());
		AppServer.stop();
		activity.findViewById(R.id.person_refresh).performClick();
		AlertDialog error = dialogTitled("Connection refused");
		// The field now points at the new server, and the retry reaches it; the restarted server
		// lacks the id 9 edit, so the not-found dialog comes back.
		server = AppServer.start();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		dialogTitled("No such person");
	}

	@Test
	public void feedPicturesOpenTheViewerAndMorePagesOn() throws Exception {
		BaseActivity activity = openProfile(null);
		ListView feeds = (ListView) activity.findViewById(R.id.person_feeds);
		assertEquals(2, feeds.getAdapter().getCount());
		View first = feeds.getAdapter().getView(0, null, feeds);
		assertEquals("Morning at the market.", ((TextView) first.findViewById(R.id.Content)).getText().toString());
		// A feed picture opens ImageViewDialogActivity with the image path as SourceID.
		first.findViewById(R.id.PicUrl).performClick();
		Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("cqmsw.zsq.client3790805.ImageViewDialogActivity", viewer.getComponent().getClassName());
		assertEquals("/images/splash.png", viewer.getStringExtra("SourceID"));
		View second = feeds.getAdapter().getView(1, null, feeds);
		assertEquals("Views: 12", ((TextView) second.findViewById(R.id.LinkViewNum)).getText().toString());
		second.findViewById(R.id.LinkImgUrl).performClick();
		assertEquals("/images/ad.png", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
		second.performClick();
		assertEquals("ID=1", ((ActionItem) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("WeiboDetail")).extra);
		// The more button starts a profile whose extra asks for the next feed page; opening it
		// shows one row and hides more.
		activity.findViewById(R.id.person_more).performClick();
		String more = ((ActionItem) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("PersonDetail")).extra;
		BaseActivity next = openProfile(more);
		ListView page2 = (ListView) next.findViewById(R.id.person_feeds);
		assertEquals(1, page2.getAdapter().getCount());
		assertEquals(View.GONE, next.findViewById(R.id.person_more).getVisibility());
	}
}
