/*
 * Shows one page of a server article in a WebView and lets the reader move between pages and
 * change display settings. The loadContent runnable fetches a page on a new thread, building the
 * request from the "htmlshow" prefs. It then posts show on success, or a choice dialog on failure,
 * to the handler. show records each page in historyback, which back pops, while forward steps
 * CurrentPage up to pageCount; back, forward and refresh all rerun the same runnable. reloadMenu
 * rebuilds the options menu from the same prefs, and onActivityResult passes a picked file to the
 * waiting upload callback.
 */
package cqmsw.zsq.client3790805.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Stack;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.ChapterListClickListener;
import unnamed.ContentForwardClickListener;
import unnamed.ContentMenuCloseListener;
import unnamed.ContentMenuHolder;
import unnamed.ContentRefreshClickListener;
import unnamed.ContentShareClickListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentToolbarTouchListener;
import unnamed.DialogShowTask;
import unnamed.ContentFileChooserChromeClient;
import unnamed.HttpClient;
import unnamed.ItemInfo;
import unnamed.JsonResponse;
import unnamed.JsonStatusParser;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenWebUrlListener;
import unnamed.ShowImageToggleListener;
import unnamed.StatusDialogItems;
import unnamed.TextSizeMenuListener;
import unnamed.UrlBuilder;

/**
 * The reader: a page of a server article in a WebView, with floating back and menu buttons, a
 * toolbar and an options menu of display settings (prefs "htmlshow").
 */
public class ContentShowView extends FrameLayout implements ActivityResultListener {
	public BaseActivity context;
	/**
	 * Pages shown, most recent on top. show pushes a page only when it differs from the top, so
	 * refreshing page 3 leaves a single 3 there.
	 */
	public Stack historyback = new Stack();
	public Runnable loadContent;
	/**
	 * The page that the next load requests; back and forward change it before starting the
	 * runnable.
	 */
	public int CurrentPage = 1;
	public String webUrl;
	public String OrgURL = "";
	public Menu mMenu;
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;
	public View menu;
	public View goback;
	public View toolbar;
	public AlertDialog dialog;
	public ValueCallback mUploadMessage;
	private ActionItem item;
	private WebView webView;
	private Handler handler = new Handler();
	/**
	 * Taken from the reply's pageCount, defaulting to 1; forward stops at this value.
	 */
	private int pageCount = 1;

	public ContentShowView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		context = activity;
		item = actionItem;
		inflate(activity, R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.content_webview);
		webView.setWebChromeClient(new ContentFileChooserChromeClient(this, new WebChromeClient()));
		goback = findViewById(R.id.content_goback);
		menu = findViewById(R.id.content_menu);
		toolbar = findViewById(R.id.content_toolbar);
		goback.setOnTouchListener(new ContentShowTouchListener(this));
		menu.setOnTouchListener(new ContentToolbarTouchListener(this, item));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ContentForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new ContentRefreshClickListener(this));
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		activity.menuHolder = new ContentMenuHolder(this);
		activity.addActivityResultListener(this);
		loadContent = new Runnable() {
			@Override
			public void run() {
				load();
			}
		};
		// The first load starts on a worker thread during construction, and its reply is shown
		// later through the handler.
		new Thread(loadContent).start();
	}

	private void load() {
		SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The stored text appearance picks the font size: Small sends 14, Medium sends 18 and any
		// other value sends 22. With nothing stored the default is Small, so 14 is sent.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Captured once, so show receives the page that was actually requested even if CurrentPage
		// changes during the fetch.
		final int page = CurrentPage;
		JsonStatusParser status;
		try {
			// NightMode is sent as 1 or 0, while NoOptimize and ShowImg are sent as stored,
			// defaulting to 0 and 1.
			final JsonResponse reply = HttpClient.request(context, UrlBuilder.getBaseUrl(context, item.serverHost)
					+ "/content/Html." + UrlBuilder.extension + "?ID=" + item.sourceId + "&CurrentPage=" + page
					+ "&NightMode=" + (prefs.getBoolean("NightMode", false) ? 1 : 0)
					+ "&NoOptimize=" + prefs.getInt("NoOptimize", 0) + "&ShowImg=" + prefs.getInt("ShowImg", 1)
					+ "&FontSize=" + (size == android.R.style.TextAppearance_Small ? 14
							: size == android.R.style.TextAppearance_Medium ? 18 : 22)
					+ UrlBuilder.getCommonParams(context), 0, false, false);
			status = new JsonStatusParser(reply.getObject("StatusInfo"));
			// Only a successful status returns early; a failed status and an exception both fall
			// through to the dialog below.
			if (status.success) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(reply, page);
					}
				});
				return;
			}
		} catch (Exception e) {
			// An exception has no server status, so an empty parser carries the exception text,
			// which becomes "null" when the exception has no message.
			status = new JsonStatusParser(null);
			status.message = String.valueOf(e.getMessage());
		}
		CharSequence[] items = StatusDialogItems.build(context, status);
		// The dialog is built on the loading thread but shown by DialogShowTask on the handler's
		// thread.
		handler.post(new DialogShowTask(this, new AlertDialog.Builder(context).setTitle(status.message)
				.setItems(items, new ChapterListClickListener(this, status, context, items))));
	}

	private void show(JsonResponse reply, int page) {
		ItemInfo info = new ItemInfo();
		info.title = reply.optString("title", item.title);
		context.setTitle(info.title);
		findViewById(R.id.content_share).setOnClickListener(new ContentShareClickListener(this, item, info));
		OrgURL = reply.optString("orgUrl", "");
		// An empty orgUrl leaves webUrl null, and the reloadMenu call below then omits the
		// open-in-browser entry.
		webUrl = OrgURL.equals("") ? null : OrgURL;
		pageCount = reply.optInt("pageCount", 1);
		if (historyback.empty() || !historyback.peek().equals(Integer.valueOf(page))) {
			historyback.push(Integer.valueOf(page));
		}
		webView.loadDataWithBaseURL(UrlBuilder.getBaseUrl(context, item.serverHost) + "/",
				reply.optString("html", ""), "text/html", "utf-8", null);
		// There is nothing to rebuild until the options menu has been handed to this view.
		if (mMenu != null) {
			reloadMenu(!OrgURL.equals(""));
		}
	}

	public void back() {
		// Pops the current page and reloads the one beneath it. With [1, 2, 3], CurrentPage
		// becomes 2 and 2 stays on top, so show does not push it again. This needs at least two
		// entries, because with one, peek throws EmptyStackException.
		historyback.pop();
		CurrentPage = ((Integer) historyback.peek()).intValue();
		new Thread(loadContent).start();
	}

	public void forward() {
		// At the last page nothing happens: with pageCount 5 and CurrentPage 5, no load starts.
		if (CurrentPage < pageCount) {
			CurrentPage++;
			new Thread(loadContent).start();
		}
	}

	public void refresh() {
		new Thread(loadContent).start();
	}

	public void reloadMenu(boolean showWebUrl) {
		SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The items are rebuilt from scratch so each label names the setting a tap would switch
		// to, for example "day mode" while night mode is on.
		mMenu.clear();
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.content_day_mode : R.string.content_night_mode)
				.setOnMenuItemClickListener(new NightModeToggleListener(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.content_original_page : R.string.content_optimized_page)
				.setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.content_show_images : R.string.content_hide_images)
				.setOnMenuItemClickListener(new ShowImageToggleListener(this));
		mMenu.add(R.string.content_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		if (showWebUrl) {
			mMenu.add(R.string.content_open_browser).setOnMenuItemClickListener(new OpenWebUrlListener(this));
		}
		mMenu.add(R.string.content_close_menu).setOnMenuItemClickListener(new ContentMenuCloseListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled. The callback receives the picked Uri, or null when the
		// result is not OK or has no data, and is then cleared so it is answered only once.
		if (requestCode == 1 && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			mUploadMessage = null;
		}
	}
}
