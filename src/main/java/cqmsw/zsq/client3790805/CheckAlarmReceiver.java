package cqmsw.zsq.client3790805;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/**
 * The check alarm: asks the server for new content between the "starttime" and "endtime" hours.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/** New items counted since the user last opened the notification. */
	public static int pendingCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
		int start = Integer.parseInt(prefs.getString("starttime", "8"));
		int end = Integer.parseInt(prefs.getString("endtime", "22"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (start <= end ? hour < start || hour >= end : hour < start && hour >= end) {
			return;
		}
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
