package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AccountUser;
import unnamed.ApplicationInitTask;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static int templateId;
	public static int unreadCount;
	public static boolean isLoggedIn;
	public static AccountUser loginUser;
	public static String orderListUrl = "";
	public static String secondOrderListUrl = "";
	private boolean initializing;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initializing = true;
		new Handler().post(new ApplicationInitTask(this));
		wxApi = WXAPIFactory.createWXAPI(this, null);
	}

	/** The activity in front, which dialogs of pages are built on. */
	public static Activity currentActivity;
	public static IWXAPI wxApi;

	public void exitAll() {
		if (currentActivity != null) {
			currentActivity.finish();
		}
	}

	public static void setInitializing(MyApplication app, boolean value) {
		app.initializing = value;
	}
}
