/*
 * Registers an account automatically and keeps the new login. doInBackground requests UserRegAuto
 * with the device name and common parameters and parses the reply into result. onPostExecute runs
 * on the UI thread afterwards and reads what that step stored. On success it saves the login in
 * the "login" preferences, sets main.registered, calls main.onLoginSuccess and counts down main's
 * latch; on failure it either posts a RegisterPostRunnable or counts the latch down.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 注册提示
 *
 */
public final class AutoRegisterTask extends AsyncTask {
	/**
	 * 上下文对象
	 */
    Context context;
    /**
     * 是否注册成功
     */
	private boolean success = false;
	/**
	 * 提示标题
	 */
	private String password;
    /**
     * 注册结果
     */
	RegisterResponse result;
	
	
	/**
	 * @param _context 上下文对象
	 */
	public AutoRegisterTask(Context _context) {
		context = _context;
	}
	
	/** 
	 * {@inheritDoc}
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// Any exception leaves success false, and leaves result null if it came before parsing;
		// onPostExecute uses both to pick its failure path.
		try {
			Context ctx = this.context;
            String url = UrlBuilder.getBaseUrl(ctx, "") + 
            "/passport/UserRegAuto." + UrlBuilder.extension + "?DevName=" + ctx.getString(R.string.client_msw) +
            UrlBuilder.getCommonParams(ctx);
            
            String responseText = HttpClient.get(ctx, url, 0, false, true);
            result = new RegisterResponse(responseText);
            success = result.payload.success;
            password = result.payload.message;
		} catch(Exception e) {
				e.printStackTrace();
		}
		return success;
	}
	
	/** 
	 * {@inheritDoc}
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result2) {
		if(success) {
			//保存登录信息
    		UrlBuilder.loginString = result.loginString;
    		// This local shadows the field: the field holds the reply's message, used as the
    		// dialog title, while this is the password hash that is shown and saved.
    		String password = result.passwordHash;
    		// The dialog with the new username and password appears only when the
    		// login_notitle_prompt string is empty.
    		if (context.getString(R.string.login_notitle_prompt).equals(""))
    		{
		    	new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon)
				.setTitle(this.password)
				.setMessage(context.getString(R.string.regsuccess_string) + "：" + "\n\n"
						+ context.getString(R.string.login_username_prompt) + "：" +
						result.username + context.getString(R.string.login_password_prompt) + "：" +
						password + "\n\n" + context.getString(R.string.save_pwd_prompt))
						.show();
    		}
    		
    		
    		
    		SharedPreferences prefs = context.
    			getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			//以字符串的形式保存用户名、密码和登录session
			editor.putString("loginstr", result.loginString);
		    editor.putString("username", result.username);
		    editor.putString("password", password);
		    //提交更改
		    editor.commit();
		    //设置注册标志
		    main.registered = true;
	    	AddressService.logInfo("reg success");
	    	main.onLoginSuccess(context);
	    	//CountDownLatch递减计数
	    	main.getLatch().countDown();
	    	AddressService.logDebug("ZhuiDebug", "latch.countDown()");
		} else {
			// A non-null result means the server answered without success; null means the request
			// or parse failed, so the latch is released here directly.
			if(result != null) {
				main.getHandler().post(new RegisterPostRunnable(this));
			} else {
				main.getLatch().countDown();
			}
		}
		super.onPostExecute(result2);
	}
}
