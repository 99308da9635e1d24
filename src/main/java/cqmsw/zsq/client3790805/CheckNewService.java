package cqmsw.zsq.client3790805;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/**
 * Checks for new content (http mode): an alarm wakes CheckAlarmReceiver every "interval" minutes
 * while the background notification is on.
 */
public class CheckNewService extends Service {
	private final IBinder binder = new CheckNewServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences("cqmsw.zsq.client3790805_preferences", MODE_PRIVATE);
		if (!prefs.getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		long interval = Long.parseLong(prefs.getString("interval", "30")) * 60000L;
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + interval, interval, alarmIntent());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent());
		super.onDestroy();
	}

	private PendingIntent alarmIntent() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
	}
}
