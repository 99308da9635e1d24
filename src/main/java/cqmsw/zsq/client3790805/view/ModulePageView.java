/*
 * Shows a module page as a full-size frame holding a hidden WebView and, on top of it, a scroll
 * view wrapping a ModulePageLayout. Loading runs the single ModuleLoadTask on a fresh thread while
 * a loading dialog shows. The loading thread hands the page back through showContent, which posts
 * a ModuleRefreshTask to the UI handler, and onRefreshDone then marks the page loaded. A failed
 * load comes back through showResult as a list dialog. The task and listener objects built in the
 * constructor get this view and can reach its private state through the public static accessors.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.JsonStatusParser;
import unnamed.LoadingDialog;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleInitListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadTask;
import unnamed.ModulePageTouchListener;
import unnamed.ModuleRefreshTask;
import unnamed.ModuleReloadListener;
import unnamed.ModuleRetryListener;
import unnamed.ModuleWebViewClient;
import unnamed.PageData;
import unnamed.UrlBuilder;

/**
 * A module page: the server's page shown as html, or as native sections on a coloured area.
 */
public class ModulePageView extends FrameLayout {
	/**
	 * The activity also gets this view's ModuleReloadListener as its refreshListener.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Bound to the looper of the thread that builds the view, so runnables posted from the loading
	 * thread run on that thread.
	 */
	private Handler uiHandler = new Handler();
	private LoadingDialog progressDialog;
	private ModuleLoadTask loadTask;
	private PageData data;
	/**
	 * True between setLoading(v, true) and setLoading(v, false); reloadPage reads it but never
	 * sets it.
	 */
	private boolean loading;
	/**
	 * Only onRefreshDone sets this, and nothing here clears it, so loadPage starts at most one
	 * successful load while reloadPage ignores the flag.
	 */
	private boolean loaded;
	private WebView webView;
	private ScrollView placeholder;
	private ModulePageLayout layout;

	public ModulePageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		// Creates the CookieSyncManager singleton, which must exist before
		// CookieSyncManager.getInstance can be used.
		CookieSyncManager.createInstance(activity);
		progressDialog = LoadingDialog.create(activity);
		loadTask = new ModuleLoadTask(this);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		// Hidden at first, so the placeholder is what fills the frame until something shows the
		// web view.
		webView.setVisibility(GONE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout = new ModulePageLayout(activity);
		layout.loadListener = new ModuleInitListener(this);
		layout.refreshListener = new ModuleRetryListener(this);
		layout.touchListener = new ModulePageTouchListener(layout, activity);
		placeholder = new ScrollView(activity);
		// Stretches the layout to at least the scroll view's height even when its content is
		// shorter.
		placeholder.setFillViewport(true);
		placeholder.addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Added after the web view, so in this FrameLayout it draws above it.
		addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// This replaces any earlier listener, so the last page view built receives the activity's
		// refreshes.
		activity.refreshListener = new ModuleReloadListener(this);
	}

	/** Shows a page the server did not give: its message, its actions and a retry entry. */
	public void showResult(Context context, JsonStatusParser result) {
		// Clears the busy flag on both this view and its layout before dismissing the dialog, so a
		// later loadPage or reloadPage can start again.
		setLoading(this, false);
		progressDialog.dismiss();
		int count = result.actions.size();
		// One label per action, plus one for retry unless it is hidden. Example: 2 actions with
		// hideRetry false gives 3 labels with retry at index 2, and with hideRetry true it gives
		// 2.
		CharSequence[] labels = new CharSequence[result.hideRetry ? count : count + 1];
		for (int i = 0; i < count; i++) {
			labels[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.hideRetry) {
			labels[count] = context.getString(R.string.retry_string);
		}
		// The click listener gets the result and the label array so it can map a tapped index back
		// to an action or to retry.
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(result.message)
				.setItems(labels, new ModuleItemClickListener(this, result, context, labels)).show();
	}

	/** Loads the page unless it is loaded or loading. */
	public static void loadPage(ModulePageView v) {
		if (!v.loaded && !v.loading) {
			reloadPage(v);
		}
	}

	/**
	 * Ignores loaded, shows the dialog and starts a new thread on the same loadTask Runnable each
	 * time.
	 */
	public static void reloadPage(ModulePageView v) {
		if (!v.loading) {
			v.progressDialog.show();
			new Thread(v.loadTask).start();
		}
	}

	/** Called on the loading thread: the page is shown on the UI thread. */
	public static void showContent(ModulePageView v) {
		// The posted task runs later on the handler's thread, not inside this call.
		v.uiHandler.post(new ModuleRefreshTask(v));
	}

	public static void onRefreshDone(ModulePageView v) {
		v.loaded = true;
	}

	public static boolean isBusy(ModulePageView v) {
		return v.loading;
	}

	/**
	 * Keeps the layout's busy flag equal to this view's loading flag.
	 */
	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
		v.layout.busy = loading;
	}

	public static void setResult(ModulePageView v, PageData data) {
		v.data = data;
	}

	public static PageData getData(ModulePageView v) {
		return v.data;
	}

	public static BaseActivity getContext(ModulePageView v) {
		return v.activity;
	}

	public static String getBaseUrl(ModulePageView v) {
		// Built from the activity and the serverHost of the action this page was opened with.
		return UrlBuilder.getBaseUrl(v.activity, v.actionItem.serverHost);
	}

	public static String getParams(ModulePageView v) {
		return v.actionItem.actionParam;
	}

	public static Handler getUiHandler(ModulePageView v) {
		return v.uiHandler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	/**
	 * Returns the load task that runs on the worker thread, not the ModuleRefreshTask posted to
	 * the UI.
	 */
	public static Runnable getRefreshTask(ModulePageView v) {
		return v.loadTask;
	}

	public static View getPlaceholder(ModulePageView v) {
		return v.placeholder;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	/**
	 * Despite its name, this returns the ModulePageLayout, which holds the load, refresh and touch
	 * listeners.
	 */
	public static ModulePageLayout getListener(ModulePageView v) {
		return v.layout;
	}
}
