/*
 * Runnable whose only work is calling WeShopShopHomeView.loadData on the home view given to the
 * constructor.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * 购物中心首页数据初始化
 * 
 * */
public final class ShopHomeReloadTask implements Runnable{

	private WeShopShopHomeView homeView;//购物中心首页

	/**
	 * 构造方法
	 * 
	 * @param homeView
	 *            购物中心首页
	 * */
	public ShopHomeReloadTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	public void run() {
		WeShopShopHomeView.loadData(homeView);
	}
}
