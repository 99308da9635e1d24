/*
 * Keeps app-wide static state, such as the user, counts, order URLs, the front activity and the
 * WeChat API object. On startup it posts an init task to the main looper, then starts the Baidu
 * map manager with the key resource and creates the WeChat API. Because the task is posted, it
 * runs after onCreate returns, by which time mapManager and wxApi exist.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AccountUser;
import com.baidu.mapapi.BMapManager;

import unnamed.ApplicationInitTask;
import unnamed.MapGeneralListener;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static int templateId;
	public static int unreadCount;
	public static AccountUser loginUser;
	public static String orderListUrl = "";
	public static String secondOrderListUrl = "";
	/** The activity in front, which dialogs of pages are built on. */
	public static Activity context;
	private boolean initializing;
	public boolean mapKeyValid = true;
	public BMapManager mapManager;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initializing = true;
		new Handler().post(new ApplicationInitTask(this));
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.baidu_map_key), new MapGeneralListener());
		wxApi = WXAPIFactory.createWXAPI(this, null);
	}

	public static IWXAPI wxApi;

	/**
	 * Finishes only the activity held in context; does nothing when it is null.
	 */
	public void exitAll() {
		if (context != null) {
			context.finish();
		}
	}

	public static void setInitializing(MyApplication app, boolean value) {
		app.initializing = value;
	}
}
