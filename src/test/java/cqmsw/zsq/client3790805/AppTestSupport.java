package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import appserver.AppServer;
import unnamed.UrlBuilder;

/** Lets the app's threads, tasks and posts run until a condition holds. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	public static void idle(long millis) throws Exception {
		for (long waited = 0; waited < millis; waited += 50) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Takes down every window that the test left open. Views that stay attached go on laying out
	 * on the main looper, and Robolectric idles that looper while it sets up the next test, before
	 * that test's application exists.
	 */
	public static void closeWindows() {
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			WindowManagerGlobal.getInstance().removeView(root, true);
		}
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			if (condition.call()) {
				return;
			}
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		throw new AssertionError("condition not reached");
	}

	/**
	 * Starts the main screen and waits until its content has loaded and the device's automatic
	 * registration, where the start needs one, has answered (its dialog then shows before the caller's).
	 */
	public static main startMain() throws Exception {
		final boolean registers = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0)
				.getString("loginstr", "").equals("");
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.hasLoaded(home) && (!registers || main.getLatch().getCount() == 0);
			}
		});
		return home;
	}

	/** Logs this user in: the server holds its session, the app keeps the login string. */
	public static void logIn(AppServer server, String name) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (name.equals(users.getJSONObject(i).getString("name"))) {
				users.getJSONObject(i).put("sid", "session-" + name);
			}
		}
		UrlBuilder.loginString = "session-" + name;
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
				.putString("loginstr", UrlBuilder.loginString).commit();
	}

	/** Closes the start's notice, taps the main menu's row with this title and returns the intent it starts. */
	public static Intent openFromMenu(main home, String title) throws Exception {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		if (ShadowDialog.getLatestDialog() != null) {
			ShadowDialog.getLatestDialog().dismiss();
		}
		ShadowDialog.reset();
		GridView grid = (GridView) home.findViewById(R.id.menu_grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			if (title.equals(((TextView) row.findViewById(R.id.main_item_title)).getText().toString())) {
				row.performClick();
				return nextStarted(home);
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	public static Intent nextStarted(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
				Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return next[0] != null;
			}
		});
		return next[0];
	}
}
