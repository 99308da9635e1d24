package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AdConfig;
import unnamed.AdvPopupLoader;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeResult;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.PreferenceWriter;
import unnamed.UrlBuilder;

/**
 * The site in HTML mode: the server's start page in a WebView with its toolbar, after the popup
 * ad when one is due.
 */
public class HtmlModeActivity extends Activity {
	private static CountDownLatch popupLatch = new CountDownLatch(1);

	public AdConfig advConfig;
	public HtmlModeResult pageConfig;
	public Handler handler;
	public WebView webView;
	public String currentUrl;
	public String currentText;
	private PreferenceWriter preferences;
	private Runnable hideAdvTask;
	private boolean advReady;
	private LinearLayout toolbar;
	private ImageView menuButton;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView homeButton;
	private ImageView loadingIcon;
	private int lastTouchY;
	private boolean moved;
	private boolean dragging;
	private ValueCallback uploadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		popupLatch = new CountDownLatch(1);
		handler = new Handler();
		hideAdvTask = new FadeOutRunnable(this);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JsonResponse reply = HttpClient.request(HtmlModeActivity.this, UrlBuilder.getBaseUrl(HtmlModeActivity.this, "")
							+ "/content/HtmlMode." + UrlBuilder.extension + "?ID=" + (item == null ? "" : item.sourceId)
							+ UrlBuilder.getCommonParams(HtmlModeActivity.this), 0, false, false);
					pageConfig = new HtmlModeResult(reply);
					if (!pageConfig.status.success) {
						throw new Exception(pageConfig.status.message);
					}
					if (pageConfig.startUrl.startsWith("/")) {
						pageConfig.startUrl = UrlBuilder.getBaseUrl(HtmlModeActivity.this, "") + pageConfig.startUrl;
					}
					JSONObject ad = reply.optJSONObject("AdvPopup");
					advConfig = ad == null ? null : new AdConfig(ad);
				} catch (final Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(HtmlModeActivity.this, getString(R.string.load_failed_string), Toast.LENGTH_LONG).show();
							finish();
						}
					});
					return;
				}
				new AdvPopupLoader(HtmlModeActivity.this).run();
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadCallback = null;
		}
	}

	public static CountDownLatch getPopupLatch() {
		return popupLatch;
	}

	public static boolean isAdvReady(HtmlModeActivity a) {
		return a.advReady;
	}

	public static void setAdvReady(HtmlModeActivity a, boolean ready) {
		a.advReady = ready;
	}

	public static View getAdvView(HtmlModeActivity a) {
		return a.findViewById(R.id.html_adv);
	}

	public static Runnable getHideAdvTask(HtmlModeActivity a) {
		return a.hideAdvTask;
	}

	public static PreferenceWriter getPreferences(HtmlModeActivity a) {
		return a.preferences;
	}

	public static void setPreferences(HtmlModeActivity a, PreferenceWriter p) {
		a.preferences = p;
	}

	public static LinearLayout getToolbar(HtmlModeActivity a) {
		return a.toolbar;
	}

	public static void setToolbar(HtmlModeActivity a, LinearLayout v) {
		a.toolbar = v;
	}

	public static ImageView getMenuButton(HtmlModeActivity a) {
		return a.menuButton;
	}

	public static void setMenuButton(HtmlModeActivity a, ImageView v) {
		a.menuButton = v;
	}

	public static ImageView getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static void setBackButton(HtmlModeActivity a, ImageView v) {
		a.backButton = v;
	}

	public static ImageView getForwardButton(HtmlModeActivity a) {
		return a.forwardButton;
	}

	public static void setForwardButton(HtmlModeActivity a, ImageView v) {
		a.forwardButton = v;
	}

	public static ImageView getRefreshButton(HtmlModeActivity a) {
		return a.refreshButton;
	}

	public static void setRefreshButton(HtmlModeActivity a, ImageView v) {
		a.refreshButton = v;
	}

	public static ImageView getHomeButton(HtmlModeActivity a) {
		return a.homeButton;
	}

	public static void setHomeButton(HtmlModeActivity a, ImageView v) {
		a.homeButton = v;
	}

	public static ImageView getLoadingIcon(HtmlModeActivity a) {
		return a.loadingIcon;
	}

	public static void setLoadingIcon(HtmlModeActivity a, ImageView v) {
		a.loadingIcon = v;
	}

	/** The full toolbar, which the page's touch collapses into the two floating buttons. */
	public static View getCollapsedView(HtmlModeActivity a) {
		return a.toolbar;
	}

	public static View getToolbarView(HtmlModeActivity a) {
		return a.refreshButton;
	}

	public static View getBottomBar(HtmlModeActivity a) {
		return a.homeButton;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean value) {
		a.moved = value;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setDragging(HtmlModeActivity a, boolean value) {
		a.dragging = value;
	}

	public static int getMaxBottom(HtmlModeActivity a) {
		return ((View) a.webView.getParent()).getHeight();
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
		a.uploadCallback = callback;
	}
}
