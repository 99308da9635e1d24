/*
 * Stand-in for the push service of the push SDK, which can't be had: the app only starts and stops
 * it by Intent, so it is a Service that does nothing.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
