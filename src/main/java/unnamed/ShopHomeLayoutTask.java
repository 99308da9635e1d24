/*
 * Runnable that applies stored layout params to the shop home search box; because it changes a
 * view, it has to run on the UI thread.
 */
package unnamed;

import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * 设置购物中心首页搜索框的布局参数
 * 
 * */
public final class ShopHomeLayoutTask implements Runnable{

	private WeShopShopHomeView homeView;//购物中心首页
	private RelativeLayout.LayoutParams layoutParams;//搜索区域的布局参数

	/**
	 * 构造方法
	 * 
	 * @param homeView
	 *            购物中心首页
	 * @param layoutParams
	 *            搜索区域的布局参数
	 * */
	public ShopHomeLayoutTask(WeShopShopHomeView homeView, RelativeLayout.LayoutParams layoutParams) {
		this.homeView = homeView;
		this.layoutParams = layoutParams;
	}

	public void run() {
		WeShopShopHomeView.getSearchInput(homeView).setLayoutParams(layoutParams);
	}
}
