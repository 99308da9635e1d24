/*
 * Hosts a WebView page for an action. It wires WebView clients, a download listener, touch
 * listeners for the floating back and menu buttons, and the toolbar's back, forward and reload
 * buttons, all of them helpers that share this view's public fields. The constructor also
 * registers a file chooser result listener and a title callback with the activity, then loads the
 * URL.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Stack;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.FileChooserResultListener;
import unnamed.ImageViewerOpener;
import unnamed.InnerDownloadListener;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewTouchListener;
import unnamed.TitleUpdateCallback;
import unnamed.UrlBuilder;
import unnamed.WebBackClickListener;
import unnamed.WebForwardClickListener;
import unnamed.WebReloadClickListener;
import unnamed.WebViewBackTouchListener;
import unnamed.WebViewToolbarTouchListener;

/**
 * A web page inside an app page: the action's URL in a WebView with floating back and menu
 * buttons, a toolbar, the page's title as the page's title and its app links opened in the app.
 */
public class InnerWebView extends FrameLayout {
	public BaseActivity context;
	public WebView webView;
	public Handler mHandler = new Handler();
	public ValueCallback mUploadMessage;
	/**
	 * Public so the helpers can use these history stacks; this class itself never pushes to or
	 * pops from them.
	 */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public String OrgTitle = "";
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	public float x1;
	public float x2;
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;

	public InnerWebView(BaseActivity activity, ActionItem item) {
		super(activity);
		context = activity;
		inflate(activity, R.layout.inner_web, this);
		webView = (WebView) findViewById(R.id.inner_webview);
		toolbar = findViewById(R.id.inner_toolbar);
		menu = findViewById(R.id.inner_menu);
		goback = findViewById(R.id.inner_goback);
		forward = (ImageView) findViewById(R.id.inner_forward);
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Mode 1 shows the full toolbar from the start and hides the floating menu and back
		// buttons; other modes keep the layout's defaults.
		if (item.mode == 1) {
			toolbar.setVisibility(View.VISIBLE);
			menu.setVisibility(View.GONE);
			goback.setVisibility(View.GONE);
		}
		// Created before the first page loads so cookie syncing is set up for this WebView.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerDownloadListener(this));
		webView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		webView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				WebView.HitTestResult hit = webView.getHitTestResult();
				// Only a long press on an image is handled here. Returning false otherwise lets
				// the WebView's default long-press behaviour run.
				if (hit == null || hit.getType() != WebView.HitTestResult.IMAGE_TYPE) {
					return false;
				}
				// For an image hit, getExtra gives the image URL, which the opener receives if the
				// user confirms.
				new AlertDialog.Builder(context).setTitle(R.string.app_title).setMessage(R.string.image_view_prompt)
						.setPositiveButton(R.string.ok_string, new ImageViewerOpener(context, hit.getExtra()))
						.setNegativeButton(R.string.cancel_string, null).show();
				return true;
			}
		});
		goback.setOnTouchListener(new WebViewBackTouchListener(this));
		menu.setOnTouchListener(new WebViewToolbarTouchListener(this, item));
		findViewById(R.id.inner_back).setOnClickListener(new WebBackClickListener(this));
		forward.setOnClickListener(new WebForwardClickListener(this));
		findViewById(R.id.inner_reload).setOnClickListener(new WebReloadClickListener(this));
		activity.addActivityResultListener(new FileChooserResultListener(this));
		// Replaces the activity's previous actionCallback.
		activity.actionCallback = new TitleUpdateCallback(this);
		// A path starting with "/" is joined to the server base, so "/news/1" becomes the base
		// followed by "/news/1"; any other URL is loaded as given.
		webView.loadUrl(item.url.startsWith("/") ? UrlBuilder.getBaseUrl(activity, item.serverHost) + item.url : item.url);
	}
}
