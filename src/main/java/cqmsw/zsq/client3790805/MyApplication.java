package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import unnamed.ApplicationInitTask;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static int templateId;
	public static int unreadCount;
	public static Activity currentActivity;
	private boolean initializing;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initializing = true;
		new Handler().post(new ApplicationInitTask(this));
	}

	public static void setInitializing(MyApplication app, boolean value) {
		app.initializing = value;
	}
}
