/*
 * TimerTask that toggles the soft keyboard through the activity's InputMethodManager, showing it
 * when hidden and hiding it when shown, with HIDE_NOT_ALWAYS. It runs on the Timer's thread, not
 * the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * 切换软键盘的显示
 * 
 * */
public final class SoftInputShowTask	extends TimerTask{

	private WeShopShopHomeView homeView;

	/**
	 * 构造方法
	 * 
	 * @param homeView
	 *            购物中心首页
	 * */
	public SoftInputShowTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	public void run() {
		InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
