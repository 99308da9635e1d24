/*
 * Startup background work that binds the push token and starts the notification service. In
 * "socket" mode, the token is sent to the server's bind URL unless the stored TSID already equals
 * the current token and haveSend is true. It then starts CheckNewService in "http" mode or
 * TuisongService in "socket" mode, each only if it is not already running. Any exception clears
 * the stored token state so the next run binds again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import cqmsw.zsq.client3790805.CheckNewService;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 一些启动时要做的额外任务
 *
 */
public final class StartupTask implements Runnable {
	/**
	 * 
	 * 上下文对象
	 */
	private Context context;

	
	/**
	 * 
	 * @param _context	上下文对象
	 */
	public StartupTask(Context _context){
		this.context = _context;		
	}
		
	/**
	 * 发送TOKEN并启动服务
	 */
	@Override
	public final void run() {
		try {
			AddressService.logInfo("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
			AddressService.logInfo("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));
			AddressService.logInfo("TSID = " + main.pushToken);
			// Binds only in socket mode, and only when the token was never sent or the stored TSID
			// differs from the current token.
			if(!(main.getPrefs().getBoolean("haveSend") && main.getPrefs().getString("TSID").equals(main.pushToken))
					&& (context.getString(R.string.notificationMode).equals("socket"))){
				AddressService.logInfo("sendToken");
				Context ctx = this.context;
				String TOKEN = main.pushToken;
				// URL is the base URL, then "/apns/Bind.", the configured extension, the token as
				// the TOKEN query value, and the common parameters.
				String url = UrlBuilder.getBaseUrl(ctx, "") + "/apns/Bind." + UrlBuilder.extension + "?TOKEN=" + TOKEN + UrlBuilder.getCommonParams(ctx);
				new PasswordResponse(HttpClient.request(ctx, url, 0, false, true));
				// The token and flag are saved only after the request returns without throwing.
				main.getPrefs().putString("TSID", main.pushToken);
				main.getPrefs().putBoolean("haveSend", true);
				AddressService.logInfo("saveToken");
			}
			
			AddressService.logInfo("startService");
			//检查新闻
			if(context.getString(R.string.notificationMode).equals("http") && !main.isServiceRunning(context, "cqmsw.zsq.client3790805.CheckNewService")){
				context.startService(new Intent(context, CheckNewService.class));
			}
			//推送
			if(context.getString(R.string.notificationMode).equals("socket") && !main.isServiceRunning(context, "cn.zhui.push.TuisongService")){
				context.startService(new Intent(context, TuisongService.class));
			}		
			AddressService.logInfo("startServiceOK");
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing TSID and haveSend makes the next run send the token again. An exception
				// also skips starting the services.
				main.getPrefs().putString("TSID", "");
				main.getPrefs().putBoolean("haveSend", false);
			}

	}


}
