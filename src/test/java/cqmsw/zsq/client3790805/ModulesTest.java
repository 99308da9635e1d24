/*
 * Tests module pages and news lists hosted in BaseActivity against the local AppServer, shaping
 * their content through the "modulePages" JSON in server.data. Pages are opened either by tapping
 * a main-menu row with a given title, or by routing an ActionItem of type 410 with "PageID=n"
 * through ActionRouter and hosting the intent it starts. Most tests tap a view and then use opened
 * to read the title of the ActionItem that the tap started. The child helper picks the nth section
 * of a given class. Loads, image fetches, carousels, dialogs and toasts all finish in the
 * background, so tests poll them through AppTestSupport.waitFor.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.component.LayoutImageView;
import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyListView;
import cqmsw.zsq.client3790805.view.CListGridImgTxtView;
import cqmsw.zsq.client3790805.view.MListView;
import cqmsw.zsq.client3790805.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.ArticleListAdapter;
import unnamed.AutoPlayRunnable;
import unnamed.CustomViewContainer;
import unnamed.FlipSettings;
import unnamed.GalleryLayout;
import unnamed.GalleryPagerLayout;
import unnamed.ImageItem;
import unnamed.ItemImageAdapter;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleWebViewClient;
import unnamed.PageFlipHandler;
import unnamed.RollerContainer;
import unnamed.SearchBarLayout;
import unnamed.TextCellLayout;
import unnamed.TextItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	/**
	 * Live server whose data JSON the tests edit to change the pages and lists it serves.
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

	/** Taps the main menu row with this title and returns the intent it starts. */
	private static Intent fromMenu(String title) throws Exception {
		// Every row whose title matches is clicked, and the intent taken is whatever the activity
		// started next.
		final main activity = AppTestSupport.startMain();
		GridView grid = (GridView) activity.findViewById(R.id.menu_grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			if (((TextView) row.findViewById(R.id.main_item_title)).getText().toString().equals(title)) {
				row.performClick();
			}
		}
		return AppTestSupport.nextStarted(activity);
	}

	/** The intent that ActionRouter builds to open this module page. */
	private static Intent pageIntent(int pageId) throws Exception {
		// Routes from a throwaway activity, for tests that only need the intent.
		return pageIntent(Robolectric.buildActivity(BaseActivity.class).setup().get(), pageId);
	}

	private static Intent pageIntent(BaseActivity from, int pageId) throws Exception {
		ActionItem item = new ActionItem();
		item.type = 410;
		item.actionParam = "PageID=" + pageId;
		// ActionRouter starts the page activity from this source activity, and the started intent
		// is then taken from it.
		ActionRouter.route(from, item, null);
		return AppTestSupport.nextStarted(from);
	}

	private static BaseActivity host(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static ModulePageView pageView(BaseActivity activity) {
		return (ModulePageView) activity.container.getChildAt(0);
	}

	/**
	 * Waits only until at least one section exists, so callers that need a particular count assert
	 * it afterwards.
	 */
	private static ModulePageLayout sections(BaseActivity activity) throws Exception {
		final ModulePageLayout layout = ModulePageView.getListener(pageView(activity));
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return layout.getChildCount() > 0;
			}
		});
		return layout;
	}

	/**
	 * n counts only children of the requested class. Because n-- compares before decrementing, n =
	 * 0 returns the first match and n = 1 the second. It throws AssertionError when there are
	 * fewer than n + 1 matches.
	 */
	private static View child(ViewGroup parent, Class<?> type, int n) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildAt(i)) && n-- == 0) {
				return parent.getChildAt(i);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Title of the ActionItem carried by the intent the activity started next.
	 */
	private static String opened(BaseActivity from) throws Exception {
		return ((ActionItem) AppTestSupport.nextStarted(from).getSerializableExtra("ActionItem")).title;
	}

	/**
	 * Requires a showing dialog that is not a ProgressDialog, so a loading spinner does not count
	 * as the dialog under test.
	 */
	private static AlertDialog latestDialog() throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
						&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Polls until the news list adapter has exactly the given number of rows.
	 */
	private static MListView listView(BaseActivity activity, final int rows) throws Exception {
		final MListView view = (MListView) activity.container.getChildAt(0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MListView.getListView(view).getAdapter() != null
						&& MListView.getListView(view).getAdapter().getCount() == rows;
			}
		});
		return view;
	}

	/**
	 * The News page shows its placeholder in the page colour with 9 sections, and the web view is
	 * hidden. Photos fetches an image for its placeholder. About us loads HTML against the
	 * server's base URL and stays busy until the page finishes.
	 */
	@Test
	public void menuItemOpensTheModulePageWithItsSectionsOrItsHtml() throws Exception {
		BaseActivity activity = host(fromMenu("News"));
		ModulePageLayout layout = sections(activity);
		View placeholder = ModulePageView.getPlaceholder(pageView(activity));
		assertEquals(View.VISIBLE, placeholder.getVisibility());
		assertEquals(View.GONE, ModulePageView.getWebView(pageView(activity)).getVisibility());
		assertEquals(0xfffff3e0, ((ColorDrawable) placeholder.getBackground()).getColor());
		assertEquals(9, layout.getChildCount());
		assertEquals("Headlines", ((TextView) layout.findViewById(R.id.layout_title_text)).getText().toString());

		final View photos = ModulePageView.getPlaceholder(pageView(host(pageIntent(activity, 2))));
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return photos.getBackground() instanceof BitmapDrawable;
			}
		});

		BaseActivity about = host(pageIntent(activity, 3));
		final ModulePageView view = pageView(about);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ModulePageView.getWebView(view).getVisibility() == View.VISIBLE;
			}
		});
		WebView webView = ModulePageView.getWebView(view);
		assertTrue(Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h1>About us</h1>"));
		// The HTML is loaded with the server root as base URL, so its relative links resolve
		// against the server.
		assertEquals("http://127.0.0.1:" + AppServer.PORT, Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals(View.GONE, ModulePageView.getPlaceholder(view).getVisibility());
		assertTrue(ModulePageView.isBusy(view));
		// Triggering onPageFinished by hand is what clears the busy flag.
		Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
		assertFalse(ModulePageView.isBusy(view));
	}

	/**
	 * Refresh from the options menu reloads the page from the server. findViewById returns the
	 * first title text, which belongs to the edited section.
	 */
	@Test
	public void refreshFromTheMenuLoadsTheChangedPage() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		server.data.getJSONArray("modulePages").getJSONObject(0).getJSONArray("sections").getJSONObject(2)
				.put("title", "Top stories");
		assertTrue(Shadows.shadowOf(activity).clickMenuItem(R.id.menu_refresh));
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((TextView) layout.findViewById(R.id.layout_title_text)).getText().toString().equals("Top stories");
			}
		});
	}

	/**
	 * A failed page load offers Retry and Close. Retry, run once the server is back, loads the
	 * page, and Close finishes the activity.
	 */
	@Test
	public void failedLoadOffersRetryThatLoadsAndCloseThatLeaves() throws Exception {
		// The intent is built before the server stops, so the failure comes from hosting the page.
		Intent intent = pageIntent(1);
		AppServer.stop();
		BaseActivity activity = host(intent);
		AlertDialog dialog = latestDialog();
		assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		AppServer.start();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(9, sections(activity).getChildCount());

		AppServer.stop();
		ShadowAlertDialog.reset();
		BaseActivity closed = host(intent);
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idle time lets the dismissal work run before isFinishing is checked.
		AppTestSupport.idle(100);
		assertTrue(closed.isFinishing());
	}

	/**
	 * Page 4, Events, is not ready, so the dialog offers the other page titles plus Retry as
	 * items, and the page is not left busy.
	 */
	@Test
	public void pageNotReadyOffersOtherPagesAndARetry() throws Exception {
		BaseActivity activity = host(pageIntent(4));
		AlertDialog dialog = latestDialog();
		assertEquals("Events is not ready yet.", Shadows.shadowOf(dialog).getTitle().toString());
		CharSequence[] items = Shadows.shadowOf(dialog).getItems();
		assertEquals("[News, Photos, About us, Retry]", java.util.Arrays.toString(items));
		assertFalse(ModulePageView.isBusy(pageView(activity)));
		// Item 1 is Photos and opens that page.
		Shadows.shadowOf(dialog).clickOnItem(1);
		assertEquals("Photos", opened(activity));

		JSONObject events = server.data.getJSONArray("modulePages").getJSONObject(3);
		events.put("ready", true).put("sections", new org.json.JSONArray().put(new JSONObject().put("style", 1).put("title", "Soon")));
		// Item 3 is Retry, and it reloads the page now that it is marked ready with a single
		// section.
		Shadows.shadowOf(dialog).clickOnItem(3);
		assertEquals(1, sections(activity).getChildCount());

		host(pageIntent(activity, 99));
		// For an unknown page id the dialog carries no items at all.
		assertEquals("[]", java.util.Arrays.toString(Shadows.shadowOf(latestDialog()).getItems()));
	}

	/**
	 * A page that loads with no sections reloads when the page area is tapped.
	 */
	@Test
	public void emptyPageLoadsAgainWhenTapped() throws Exception {
		server.data.getJSONArray("modulePages").getJSONObject(3).put("ready", true);
		BaseActivity activity = host(pageIntent(4));
		final ModulePageView view = pageView(activity);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Waits until the empty response has been applied and the page is idle, so the
				// sections changed below are picked up by the tap and not by the first load.
				return ModulePageView.getData(view) != null && !ModulePageView.isBusy(view);
			}
		});
		server.data.getJSONArray("modulePages").getJSONObject(3)
				.put("sections", new org.json.JSONArray().put(new JSONObject().put("style", 1).put("title", "Now on")));
		ModulePageLayout layout = ModulePageView.getListener(view);
		// A down then up on the layout counts as a tap.
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(1, sections(activity).getChildCount());
	}

	/**
	 * The web view client opens tel and mailto links as ACTION_VIEW intents, lets http links load
	 * in place, and consumes "action:" links. Downloads ask for confirmation first.
	 */
	@Test
	public void pageLinksOpenMailDialAndWebAndDownloadsAsk() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		sections(activity);
		WebView webView = ModulePageView.getWebView(pageView(activity));
		ModuleWebViewClient client = (ModuleWebViewClient) Shadows.shadowOf(webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+861012345678"));
		Intent dial = AppTestSupport.nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:+861012345678", dial.getDataString());
		assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:news@example.com"));
		assertEquals("mailto:news@example.com", AppTestSupport.nextStarted(activity).getDataString());
		// Returning false leaves the web view to load the http page itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/page.html"));
		assertTrue(client.shouldOverrideUrlLoading(webView, "action:1"));

		ModuleDownloadListener download = new ModuleDownloadListener(pageView(activity));
		download.onDownloadStart("http://127.0.0.1/file.zip", "", "", "application/zip", 10);
		AlertDialog dialog = latestDialog();
		assertEquals("Download this file?", Shadows.shadowOf(dialog).getMessage().toString());
		// Declining the download starts nothing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.idle(100);
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
		download.onDownloadStart("http://127.0.0.1/file.zip", "", "", "application/zip", 10);
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming opens the download URL in a view intent.
		assertEquals("http://127.0.0.1/file.zip", AppTestSupport.nextStarted(activity).getDataString());
	}

	/**
	 * Carousels on the News and Photos pages advance on their own. Touching one sets its touching
	 * flag, which clears on up or cancel. The auto-play loop ends when its thread is interrupted.
	 */
	@Test
	public void carouselsTurnByThemselvesAndKnowWhenTouched() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		final ModulePageLayout layout = sections(activity);
		final GalleryPagerLayout pager = (GalleryPagerLayout) child(layout, GalleryPagerLayout.class, 0);
		final GalleryLayout gallery = (GalleryLayout) child(sections(host(pageIntent(activity, 2))), GalleryLayout.class, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Leaving the first item clears the first-item flag for carousel 0.
				return pager.gallery.getSelectedItemPosition() > 0 && !ModulePageLayout.getAtFirstFlags(layout).get(0);
			}
		});
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return gallery.gallery.getSelectedItemPosition() > 0;
			}
		});

		pager.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(ModulePageLayout.getTouchingFlags(layout).get(0));
		pager.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertFalse(ModulePageLayout.getTouchingFlags(layout).get(0));
		pager.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A cancelled gesture must clear the flag just as a lifted finger does.
		pager.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		assertFalse(ModulePageLayout.getTouchingFlags(layout).get(0));

		// Interrupting the thread has to end the loop within the 2 second join.
		Thread player = new Thread(new AutoPlayRunnable(layout, pager, new ArrayList()));
		player.start();
		player.interrupt();
		player.join(2000);
		assertFalse(player.isAlive());
	}

	/**
	 * Every clickable part of a section launches its ActionItem. Grid tiles attach an InnerItem
	 * only when the tile has one.
	 */
	@Test
	public void tilesRowsAndTitlesRunTheirActions() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		GridView grid = (GridView) layout.findViewById(R.id.gridview);
		grid.performItemClick(null, 1, 1);
		Intent tile = AppTestSupport.nextStarted(activity);
		assertEquals("All news", ((ActionItem) tile.getSerializableExtra("ActionItem")).title);
		assertNotNull(tile.getSerializableExtra("InnerItem"));
		grid.performItemClick(null, 0, 0);
		Intent single = AppTestSupport.nextStarted(activity);
		assertEquals("Photos", ((ActionItem) single.getSerializableExtra("ActionItem")).title);
		assertNull(single.getSerializableExtra("InnerItem"));

		ListView articles = (ListView) layout.findViewById(R.id.listview);
		View row = articles.getChildAt(0);
		// Pressing an article row shows the pressed colour, and lifting restores the even stripe
		// of row 0.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(activity.getResources().getColor(R.color.article_pressed_color), ((ColorDrawable) row.getBackground()).getColor());
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(ModulePageLayout.getColors(layout).evenRowColor, ((ColorDrawable) row.getBackground()).getColor());
		row.performClick();
		assertEquals("Town hall", opened(activity));

		// Section 2 is a title bar, and tapping it opens its target.
		layout.getChildAt(2).performClick();
		assertEquals("All news", opened(activity));
		((TextCellLayout) ((ViewGroup) layout.getChildAt(6)).getChildAt(2)).textView.performClick();
		assertEquals("Events", opened(activity));

		// On the Photos page, sections 4 and 6 both open About us, and the first result row opens
		// All news.
		ModulePageLayout photos = sections(host(pageIntent(activity, 2)));
		BaseActivity photosActivity = ModulePageLayout.getActivity(photos);
		photos.getChildAt(4).performClick();
		assertEquals("About us", opened(photosActivity));
		photos.getChildAt(6).performClick();
		assertEquals("About us", opened(photosActivity));
		ListView results = (ListView) photos.findViewById(R.id.module_listview);
		results.performItemClick(null, 0, 0);
		assertEquals("All news", opened(photosActivity));
	}

	/**
	 * Sections use their configured styles: text colours per cell, striped article rows, and
	 * square grid images one third of the content width. A custom view's height is five eighths of
	 * the width, so a content width of 480 gives a height of 300.
	 */
	@Test
	public void sectionsAreDrawnInTheirStyles() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		ViewGroup cells = (ViewGroup) layout.getChildAt(6);
		assertEquals(0xffd84315, ((TextCellLayout) cells.getChildAt(1)).textView.getCurrentTextColor());
		assertEquals(0xff212121, ((TextCellLayout) cells.getChildAt(0)).textView.getCurrentTextColor());
		ListView articles = (ListView) layout.findViewById(R.id.listview);
		assertEquals(ModulePageLayout.getColors(layout).oddRowColor, ((ColorDrawable) articles.getChildAt(1).getBackground()).getColor());
		assertEquals(View.VISIBLE, articles.getChildAt(0).findViewById(R.id.item_article_divider).getVisibility());
		GridView grid = (GridView) layout.findViewById(R.id.gridview);
		View image = grid.getChildAt(0).findViewById(R.id.imagepic);
		assertEquals(image.getLayoutParams().width, image.getLayoutParams().height);
		assertEquals(ModulePageLayout.getContentWidth(layout) / 3, image.getLayoutParams().width);

		ModulePageLayout photos = sections(host(pageIntent(activity, 2)));
		CustomViewContainer custom = (CustomViewContainer) child(photos, CustomViewContainer.class, 0);
		assertEquals(custom.getChildAt(0), custom.customView);
		assertEquals(ModulePageLayout.getContentWidth(photos) * 5 / 8, custom.customView.getLayoutParams().height);
		ListView texts = (ListView) photos.findViewById(R.id.listview);
		// The second text row has no subtitle or picture, so both views are hidden.
		assertEquals(View.GONE, texts.getChildAt(1).findViewById(R.id.textview_1).getVisibility());
		assertEquals(View.GONE, texts.getChildAt(1).findViewById(R.id.picture_thumbnail).getVisibility());
	}

	/**
	 * Recycled rows must be fully rewritten. Passing row 0's view in for row 1 must not keep row
	 * 0's stripe, visibility or image.
	 */
	@Test
	public void recycledRowsShowTheirOwnStripesAndTexts() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		ArticleListAdapter articles = (ArticleListAdapter) ((ListView) layout.findViewById(R.id.listview)).getAdapter();
		View row = articles.getView(1, articles.getView(0, null, null), null);
		assertEquals(ModulePageLayout.getColors(layout).oddRowColor, ((ColorDrawable) row.getBackground()).getColor());

		ArrayList items = new ArrayList();
		// Item 0 has empty texts and an image, and item 1 has texts but no image, so every field
		// differs between the two rows.
		items.add(new unnamed.AlbumGroup(new JSONObject().put("title", "").put("subtitle", "").put("imageUrl", "/images/splash.png")));
		items.add(new unnamed.AlbumGroup(new JSONObject().put("title", "Back").put("subtitle", "Again")));
		FlipSettings settings = new FlipSettings(new JSONObject());
		TextItemAdapter texts = new TextItemAdapter(layout, activity, items, settings);
		View text = texts.getView(1, texts.getView(0, null, null), null);
		assertEquals(View.VISIBLE, text.findViewById(R.id.pictextview).getVisibility());
		assertEquals(View.VISIBLE, text.findViewById(R.id.textview_1).getVisibility());

		ItemImageAdapter captions = new ItemImageAdapter(layout, activity, items, 3, settings);
		View picture = captions.getView(1, captions.getView(0, null, null), null);
		assertEquals("Back", ((TextView) picture.findViewById(R.id.pictextview)).getText().toString());
		// Item 1 has no image URL, so the recycled row must drop item 0's drawable.
		assertNull(((ImageView) picture.findViewById(R.id.imagepic)).getDrawable());
	}

	/**
	 * The headline roller shows one item on each page, the first and second headlines. A roller
	 * with a single item still shows just that item after several flip ticks.
	 */
	@Test
	public void headlinesRollOneAfterAnother() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		final RollerContainer roller = (RollerContainer) child(layout, RollerContainer.class, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return roller.roller.secondPage.getChildCount() == 1 && ((TextView) roller.roller.secondPage
						.findViewById(R.id.pictextview)).getText().toString().equals("Library extends its hours");
			}
		});
		assertEquals(1, roller.roller.firstPage.getChildCount());
		assertEquals("New bus line to the old town",
				((TextView) roller.roller.firstPage.findViewById(R.id.pictextview)).getText().toString());

		ArrayList one = new ArrayList();
		one.add(new unnamed.AlbumGroup(new JSONObject().put("title", "Only one")));
		FlipSettings settings = new FlipSettings(new JSONObject());
		ModulePageLayout other = new ModulePageLayout(activity);
		RollerContainer single = new RollerContainer(other, activity);
		PageFlipHandler handler = new PageFlipHandler(other, 1, single, settings, new TextItemAdapter(other, activity, one, settings), null);
		// Three messages with what = 1 are delivered directly to the handler, without a looper.
		for (int i = 0; i < 3; i++) {
			Message tick = new Message();
			tick.what = 1;
			handler.handleMessage(tick);
		}
		assertEquals(1, single.roller.firstPage.getChildCount());
	}

	/**
	 * After a refresh leaves only one headline, the page builds a new roller that still shows it.
	 */
	@Test
	public void headlinesRollOnAfterARefreshBringsFewer() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		final ModulePageLayout layout = sections(activity);
		final RollerContainer roller = (RollerContainer) child(layout, RollerContainer.class, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return roller.roller.secondPage.getChildCount() == 1;
			}
		});
		JSONArray headlines = server.data.getJSONArray("modulePages").getJSONObject(0).getJSONArray("sections").getJSONObject(3).getJSONArray("items");
		// Removing index 2 before index 1 keeps index 1 pointing at the intended item.
		headlines.remove(2);
		headlines.remove(1);
		assertTrue(Shadows.shadowOf(activity).clickMenuItem(R.id.menu_refresh));
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				RollerContainer fresh = (RollerContainer) child(layout, RollerContainer.class, 0);
				// Identity with the old roller is checked, so the condition holds only once the
				// refresh has built a new one.
				return fresh != roller && fresh.roller.firstPage.getChildCount() == 1;
			}
		});
	}

	/**
	 * The search bar opens a news list filtered by keyword. "sport" yields 8 matching rows on a
	 * single last page, and "weather" yields none and shows a toast.
	 */
	@Test
	public void searchOpensTheListOfMatchingNews() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		SearchBarLayout bar = (SearchBarLayout) child(sections(activity), SearchBarLayout.class, 0);
		bar.input.setText("sport");
		// Tapping the hint starts the search with the current input text.
		bar.hint.performClick();
		Intent search = AppTestSupport.nextStarted(activity);
		assertEquals("ListID=1&Keyword=sport", ((ActionItem) search.getSerializableExtra("ModuleList")).actionParam);
		MListView list = listView(host(search), 8);
		for (int i = 0; i < 8; i++) {
			assertTrue(((unnamed.NewsItem) MListView.getItems(list).get(i)).title.startsWith("Sport"));
		}
		assertTrue(MListView.getListView(list).lastPage);

		bar.input.setText("weather");
		bar.hint.performClick();
		host(AppTestSupport.nextStarted(activity));
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Nothing found.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/**
	 * A busy page takes the drag from the side menu: the popup window stays enabled on down, and
	 * is disabled by the up that arrives while the page is busy.
	 */
	@Test
	public void aBusyPageKeepsTheDragFromTheSideMenu() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(activity.popupWindow.enabled);
		layout.busy = true;
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertFalse(activity.popupWindow.enabled);
	}

	/**
	 * The first page has 20 rows. Selecting the last row loads the second page, bringing the total
	 * to 25, which is marked as the last page.
	 */
	@Test
	public void newsListPagesOnScrollAndRowsOpenTheirNews() throws Exception {
		BaseActivity activity = host(fromMenu("All news"));
		MListView list = listView(activity, 20);
		MyListView rows = MListView.getListView(list);
		assertFalse(rows.lastPage);
		View fifth = rows.getAdapter().getView(4, null, rows);
		assertEquals("Sport news 5", ((TextView) fifth.findViewById(R.id.title)).getText().toString());
		// Row 5 shows its price with the currency sign and hides its detail, while row 0 has no
		// price at all.
		assertEquals("¥15.50", ((TextView) fifth.findViewById(R.id.price)).getText().toString());
		assertEquals(View.GONE, fifth.findViewById(R.id.detail).getVisibility());
		assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.price).getVisibility());
		fifth.performClick();
		assertEquals("Sport news 5", opened(activity));

		rows.setSelection(19);
		listView(activity, 25);
		assertTrue(rows.lastPage);
		assertEquals(2, MListView.getPage(list));
	}

	/**
	 * A news list that cannot load explains why in a toast, whether the server is down or the list
	 * id is unknown.
	 */
	@Test
	public void newsListShowsWhyItCouldNotLoad() throws Exception {
		Intent intent = fromMenu("All news");
		AppServer.stop();
		host(intent);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		AppServer.start();
		((ActionItem) intent.getSerializableExtra("ModuleList")).actionParam = "ListID=7";
		// The same intent, now naming list 7, is hosted again, and the server reports that no such
		// list exists.
		host(intent);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "There is no such list.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/**
	 * The title opens the selected entry. Before any pick it opens "Local", and picking "Sport"
	 * highlights that entry, clears the background of the first entry and changes where the title
	 * leads.
	 */
	@Test
	public void pickingAnEntryMarksItAndTheTitleOpensIt() throws Exception {
		BaseActivity activity = host(pageIntent(1));
		ModulePageLayout layout = sections(activity);
		View title = layout.getChildAt(7);
		CListGridImgTxtView selector = (CListGridImgTxtView) child(layout, CListGridImgTxtView.class, 0);
		title.performClick();
		assertEquals("Local", opened(activity));
		View sport = ((ViewGroup) selector.getChildAt(0)).getChildAt(1);
		sport.performClick();
		assertTrue(((ColorDrawable) sport.getBackground()).getColor() != 0);
		assertEquals(0, ((ColorDrawable) ((ViewGroup) selector.getChildAt(0)).getChildAt(0).getBackground()).getColor());
		title.performClick();
		assertEquals("Sport", opened(activity));
	}

	/**
	 * Nine images laid out in rows of 3, where row r and column c map to image 3r + c. Row 0,
	 * column 2 is image 2, whose URL is slide_(2 % 3 + 1) = slide_3. Row 2, column 1 is image 7,
	 * which gives slide_2.
	 */
	@Test
	public void multiImageGridOpensThePictureTapped() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The grid is filled before it is added to the screen, so the tap targets exist before any
		// layout pass.
		LayoutImageView grid = new LayoutImageView(activity, null);
		List<ImageItem> images = new ArrayList<ImageItem>();
		for (int i = 0; i < 9; i++) {
			ImageItem image = new ImageItem();
			image.url = "/images/slide_" + (i % 3 + 1) + ".png?n=" + i;
			images.add(image);
		}
		grid.setImageResource(activity, images);
		activity.container.addView(grid);
		((ViewGroup) grid.getChildAt(0)).getChildAt(2).performClick();
		Intent open = AppTestSupport.nextStarted(activity);
		assertEquals(activity.getPackageName() + ".ImageViewDialogActivity", open.getComponent().getClassName());
		assertEquals("/images/slide_3.png?n=2", open.getStringExtra("SourceID"));
		((ViewGroup) grid.getChildAt(2)).getChildAt(1).performClick();
		assertEquals("/images/slide_2.png?n=7", AppTestSupport.nextStarted(activity).getStringExtra("SourceID"));
		((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
		assertEquals("/images/slide_1.png?n=0", AppTestSupport.nextStarted(activity).getStringExtra("SourceID"));
	}
}
