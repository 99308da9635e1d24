/*
 * Sets up the screen in onCreate, then fetches the start content on a worker thread and hands the
 * result to the UI thread through a static Handler. A good reply fills the menu grid and group
 * list, may show a splash picture, loads a start URL and may offer a notice. A failure shows an
 * error dialog and wires a reload panel. Helper classes reach the private state through static
 * accessors that take the activity. The latch and handler are replaced on each onCreate, and
 * modules on each successful load.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.DownloadPromptListener;
import unnamed.ErrorDialogRunnable;
import unnamed.SplashHideRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HttpClient;
import unnamed.IconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickHandler;
import unnamed.LocationUpdateListener;
import unnamed.MainContent;
import unnamed.MainWebViewClient;
import unnamed.MenuGroup;
import unnamed.PreferenceWriter;
import unnamed.AutoRegisterTask;
import unnamed.ReloadPromptClickListener;
import unnamed.StartupTask;
import unnamed.ToggleViewsRunnable;
import unnamed.UpdateDialogRunnable;
import unnamed.UrlBuilder;

/**
 * The main screen: its menu and start page come from the server.
 */
public class main extends Activity {
	/**
	 * A fresh one-count latch replaces this one in each onCreate; a thread waiting on an older
	 * latch is not released by counting down the new one.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);
	/**
	 * Made in onCreate on the UI thread, so whatever the loader thread posts to it runs on the UI
	 * thread.
	 */
	private static Handler handler;
	private static boolean pageReady;
	public static boolean registered;

	public ImageLoader imageLoader = new ImageLoader();
	private MainContent content;
	private boolean loaded;
	private boolean iconLoaded;
	private Location location;
	private LocationManager locationManager;
	private ImageView splashView;
	private GridView menuGrid;
	private ListView groupList;
	private WebView webView;
	private Runnable hideRunnable;
	private Runnable contentLoader;
	private PreferenceWriter updatePrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		latch = new CountDownLatch(1);
		handler = new Handler();
		updatePrefs = new PreferenceWriter(getSharedPreferences("update", MODE_PRIVATE));
		splashView = (ImageView) findViewById(R.id.splash_view);
		hideRunnable = new SplashHideRunnable(this);
		menuGrid = (GridView) findViewById(R.id.menu_grid);
		groupList = (ListView) findViewById(R.id.group_list);
		groupList.setOnItemClickListener(new ItemClickHandler(this));
		webView = (WebView) findViewById(R.id.main_webview);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		contentLoader = new Runnable() {
			@Override
			public void run() {
				loadContent();
			}
		};
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Asks for network-provider fixes at most about every 60000 ms, with no minimum distance.
		// The call can throw, for example without location permission, and the screen then loads
		// without updates.
		try {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0,
					new LocationUpdateListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		setLoading(this, true);
		String loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		// Without a stored login string a register task runs; otherwise the stored string goes
		// onto UrlBuilder for later requests.
		if (loginString.equals("")) {
			new AutoRegisterTask(this).execute();
		} else {
			UrlBuilder.loginString = loginString;
		}
		// The fetch does not wait for the register task started above.
		new Thread(contentLoader).start();
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null; pushToken then keeps its earlier value.
		if (deviceId != null) {
			pushToken = deviceId;
		}
		new Thread(new StartupTask(this)).start();
	}

	/**
	 * Runs on the worker thread. It requests Main plus UrlBuilder's extension with ZID=0 and the
	 * common parameters, and throws the server's message on an unsuccessful status, so that case
	 * takes the catch path too. View work is posted to the handler, since views may only change on
	 * the UI thread.
	 */
	private void loadContent() {
		try {
			final MainContent result = new MainContent(HttpClient.request(this,
					UrlBuilder.getBaseUrl(this, "") + "/content/Main." + UrlBuilder.extension
					+ "?ZID=0" + UrlBuilder.getCommonParams(this), 0, false, false));
			if (!result.status.success) {
				throw new Exception(result.status.message);
			}
			// The handler runs posts in order, so the hide toggle happens before showContent.
			handler.post(new ToggleViewsRunnable(this, "hide"));
			handler.post(new Runnable() {
				@Override
				public void run() {
					showContent(result);
				}
			});
		} catch (final Exception e) {
			// On failure the not-loaded panel gets a click listener holding the error dialog, the
			// dialog shows and the overlay hides; ToggleViewsRunnable then receives the exception.
			handler.post(new Runnable() {
				@Override
				public void run() {
					ErrorDialogRunnable errorDialog = new ErrorDialogRunnable(main.this, e);
					findViewById(R.id.panel_notload).setOnClickListener(new ReloadPromptClickListener(errorDialog));
					errorDialog.run();
					setLoading(main.this, false);
				}
			});
			handler.post(new ToggleViewsRunnable(this, e));
		}
	}

	/**
	 * Runs on the UI thread. It keeps the content, makes its items the shared modules list, copies
	 * the template id and unread count to MyApplication, then fills the grid and lists the group
	 * names.
	 */
	private void showContent(MainContent result) {
		content = result;
		modules = result.items;
		loaded = true;
		MyApplication.templateId = result.templateId;
		MyApplication.unreadCount = result.unreadCount;
		menuGrid.setAdapter(new ItemAdapter(this, this, result.items));
		ArrayList names = new ArrayList();
		for (int i = 0; i < result.groups.size(); i++) {
			names.add(((MenuGroup) result.groups.get(i)).name);
		}
		groupList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
		// The splash shows only when an icon URL is given; hideRunnable is posted to run after
		// showTime ms.
		if (result.splash.iconUrl.length() > 0) {
			splashView.setVisibility(View.VISIBLE);
			splashView.setOnTouchListener(new HideOnTouchListener(this));
			new IconLoadTask(this, this, splashView, result.items).execute(new String[] {
					result.splash.iconUrl });
			handler.postDelayed(hideRunnable, result.splash.showTime);
		}
		// A url extra on the launching Intent wins over the server's start URL. A path starting
		// with / gets the base URL put in front, so /a.html becomes base + /a.html; with neither,
		// nothing loads.
		String url = getIntent().getStringExtra("url");
		if (url == null || url.length() == 0) {
			url = result.startUrl;
		}
		if (url.length() > 0) {
			webView.loadUrl(url.startsWith("/") ? UrlBuilder.getBaseUrl(this, "") + url : url);
		}
		// A notice shows only for a non-empty id that differs from NotifyLastID in the update
		// preferences; today's date in yyyy-MM-dd form goes with it.
		if (result.notifyId != null && result.notifyId.length() > 0
				&& !result.notifyId.equals(updatePrefs.getString("NotifyLastID", ""))) {
			handler.post(new UpdateDialogRunnable(this, result.notifyUrl, result.notifyMessage,
					result.notifyId, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		}
		setLoading(this, false);
	}

	/**
	 * getConfig and getMenu return the same content object, which is null until a load succeeds.
	 */
	public static MainContent getConfig(main activity) {
		return activity.content;
	}

	public static MainContent getMenu(main activity) {
		return activity.content;
	}

	public static AdapterView getMenuGrid(main activity) {
		return activity.menuGrid;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static void setIconLoaded(main activity, boolean value) {
		activity.iconLoaded = value;
	}

	public static void setLoading(main activity, boolean value) {
		activity.findViewById(R.id.loading_view).setVisibility(value ? View.VISIBLE : View.GONE);
	}

	public static Runnable getContentLoader(main activity) {
		return activity.contentLoader;
	}

	public static boolean hasLoaded(main activity) {
		return activity.loaded;
	}

	public static void setPageReady(boolean value) {
		pageReady = value;
	}

	public static void setLocation(main activity, Location value) {
		activity.location = value;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static PreferenceWriter getUpdatePrefs(main activity) {
		return activity.updatePrefs;
	}

	public static boolean isBadgeEnabled(main activity) {
		return true;
	}

	public static void onLoginSuccess(Context context) {
	}

	/** The push service's token for this device; the device id stands in for it. */
	public static String pushToken = "";
	private static ArrayList modules = new ArrayList();

	/**
	 * Builds a new writer on each call over the package-named preferences file, reached through
	 * MyApplication.instance so no activity is needed.
	 */
	public static PreferenceWriter getPrefs() {
		return new PreferenceWriter(MyApplication.instance.getSharedPreferences(
				"cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE));
	}

	/**
	 * Checks at most 100 running services, comparing each full class name exactly; a service
	 * outside the returned list counts as not running.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		List services = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningServices(100);
		for (int i = 0; i < services.size(); i++) {
			if (((ActivityManager.RunningServiceInfo) services.get(i)).service.getClassName()
					.equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** The main menu's modules, which the side menu of the other screens lists too. */
	public static ArrayList getModules() {
		return modules;
	}
}
