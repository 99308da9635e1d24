package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.Callable;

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
