/*
 * Runnable that calls WeShopShopHomeView.loadData on the stored home view, the same work
 * ShopHomeReloadTask does.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * 购物中心首页数据初始化
 * 
 * */
public final class ShopHomeTask implements Runnable{

	private WeShopShopHomeView homeView;//购物中心首页

	/**
	 * 构造方法
	 * 
	 * @param homeView
	 *            购物中心首页
	 * */
	public ShopHomeTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	public void run() {
		WeShopShopHomeView.loadData(homeView);
	}
}
