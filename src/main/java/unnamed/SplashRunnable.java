/*
 * Runs the startup ad sequence on a background thread. It shows the ad when the configured
 * interval has passed since the last popup, then waits on the load latch. When an ad loaded, it
 * schedules the auto-hide and records the popup time. It then builds the main view and waits on
 * the close latch before opening the start URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cqmsw.zsq.client3790805.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashRunnable implements Runnable {
    final PhoneGap activity;

    public SplashRunnable(PhoneGap activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        SharedPreferences prefs = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setLoginPrefs(this.activity, new PreferenceWriter(prefs));
        try {
            if (this.activity.adConfig != null) {
                // With no stored date the default lies far in the past, so a first run counts as
                // overdue.
                Date lastPopupDate = sdf.parse(PhoneGap.getLoginPrefs(this.activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // intervalMinutes is turned into milliseconds: 30 minutes adds 1,800,000 ms to the
                // last popup time.
                lastPopupDate.setTime(lastPopupDate.getTime() + (this.activity.adConfig.intervalMinutes * 1000 * 60));
                if (lastPopupDate.before(now)) {
                    this.activity.uiHandler.post(new SplashShowRunnable(this));
                } else {
                    PhoneGap.getAdLoadLatch().countDown();
                }
            } else {
                PhoneGap.getAdLoadLatch().countDown();
            }
            PhoneGap.getAdLoadLatch().await();
            if (PhoneGap.isAdLoaded(this.activity)) {
                this.activity.uiHandler.post(new SplashDelayRunnable(this));
                // The popup time is saved only when an ad actually loaded, so a failed load is
                // tried again on the next launch.
                PhoneGap.getLoginPrefs(this.activity).putString("LastAdvPopupDate", sdf.format(now));
            } else {
                PhoneGap.getAdCloseLatch().countDown();
            }
            this.activity.uiHandler.post(new SplashFinishRunnable(this));
            PhoneGap.getAdCloseLatch().await();
            this.activity.uiHandler.post(new SplashUrlRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
