/*
 * Runs the launch screen. onCreate resets the two static latches, builds the handler, the fade
 * task and a white FrameLayout, then starts a background thread. That thread fetches the popup ad
 * settings over HTTP and then runs SplashRunnable on the same thread. Helper classes reach the
 * private state through the static accessors. initMainView puts the icon-and-name view into the
 * frame and shows it, and openStartUrl hands over to the main activity.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.PreferenceWriter;
import unnamed.SplashFadeRunnable;
import unnamed.SplashRunnable;
import unnamed.UrlBuilder;

/**
 * Launcher: shows the popup ad when one is due, then opens the main screen.
 */
public class PhoneGap extends Activity {
	/**
	 * These latches are static, so all instances share them. Each count starts at 1, so an await
	 * blocks until one countDown.
	 */
	private static CountDownLatch adLoadLatch = new CountDownLatch(1);
	private static CountDownLatch adCloseLatch = new CountDownLatch(1);

	public AdConfig adConfig;
	public Handler uiHandler;
	public LinearLayout adLayout;
	public ImageView adImageView;
	private FrameLayout mainLayout;
	private Runnable hideAdTask;
	private boolean adLoaded;
	private boolean mainViewShown;
	private PreferenceWriter loginPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A CountDownLatch cannot be reset. Without new latches here, a latch already counted down
		// on an earlier launch would let waiters pass at once.
		adLoadLatch = new CountDownLatch(1);
		adCloseLatch = new CountDownLatch(1);
		uiHandler = new Handler();
		hideAdTask = new SplashFadeRunnable(this);
		mainLayout = new FrameLayout(this);
		mainLayout.setBackgroundColor(Color.WHITE);
		// The network request runs off the main thread, which Android requires. adConfig is
		// assigned before SplashRunnable runs, so that runnable sees the result, or null.
		new Thread(new Runnable() {
			@Override
			public void run() {
				adConfig = loadAdConfig();
				new SplashRunnable(PhoneGap.this).run();
			}
		}).start();
	}

	private AdConfig loadAdConfig() {
		try {
			// The URL is the base URL plus "/content/AdvPopup.", the extension, "?ZID=0" and the
			// common parameters. Any exception, or a reply with no "AdvPopup" object, yields null.
			JsonResponse reply = HttpClient.request(this, UrlBuilder.getBaseUrl(this, "")
					+ "/content/AdvPopup." + UrlBuilder.extension + "?ZID=0"
					+ UrlBuilder.getCommonParams(this), 0, false, false);
			JSONObject ad = reply.optJSONObject("AdvPopup");
			return ad == null ? null : new AdConfig(ad);
		} catch (Exception e) {
			return null;
		}
	}

	public static CountDownLatch getAdLoadLatch() {
		return adLoadLatch;
	}

	public static CountDownLatch getAdCloseLatch() {
		return adCloseLatch;
	}

	public static Runnable getHideAdTask(PhoneGap activity) {
		return activity.hideAdTask;
	}

	public static View getMainLayout(PhoneGap activity) {
		return activity.mainLayout;
	}

	/**
	 * This returns the same FrameLayout as getMainLayout, so the ad and the splash view share one
	 * container.
	 */
	public static ViewGroup getAdContainer(PhoneGap activity) {
		return activity.mainLayout;
	}

	public static boolean isAdLoaded(PhoneGap activity) {
		return activity.adLoaded;
	}

	public static void setAdLoaded(PhoneGap activity, boolean loaded) {
		activity.adLoaded = loaded;
	}

	public static PreferenceWriter getLoginPrefs(PhoneGap activity) {
		return activity.loginPrefs;
	}

	public static void setLoginPrefs(PhoneGap activity, PreferenceWriter prefs) {
		activity.loginPrefs = prefs;
	}

	/** Shows the app's name and icon under the ad while the start goes on. */
	public static void initMainView(PhoneGap activity) {
		// The flag makes repeat calls no-ops, so the splash view is added at most once.
		if (activity.mainViewShown) {
			return;
		}
		activity.mainViewShown = true;
		LinearLayout splash = new LinearLayout(activity);
		splash.setOrientation(LinearLayout.VERTICAL);
		splash.setGravity(Gravity.CENTER);
		ImageView icon = new ImageView(activity);
		icon.setImageResource(R.drawable.icon);
		splash.addView(icon);
		TextView name = new TextView(activity);
		name.setText(R.string.app_name);
		name.setTextColor(0xff212121);
		splash.addView(name);
		// Index 0 places the splash at the bottom of the frame's drawing order, so views added
		// before it, such as the ad, stay on top.
		activity.mainLayout.addView(splash, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// The content view is set only when the frame is not already attached.
		if (activity.mainLayout.getParent() == null) {
			activity.setContentView(activity.mainLayout);
		}
	}

	public static void openStartUrl(PhoneGap activity, String url) {
		Intent intent = new Intent(activity, main.class);
		// A null url starts main with no "url" extra. finish() removes the launcher from the back
		// stack.
		if (url != null) {
			intent.putExtra("url", url);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
