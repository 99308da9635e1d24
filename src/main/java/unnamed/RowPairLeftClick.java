package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 点击左侧商品之后跳转到相应界面
 * 
 * */
final class RowPairLeftClick implements View.OnClickListener {
	private RowPairAdapter adapter;
	private NewsItem item;

	RowPairLeftClick(RowPairAdapter paramRowPairAdapter, NewsItem paramNewsItem) {
		this.adapter = paramRowPairAdapter;
		this.item = paramNewsItem;
	}

	/**
	 * Dispatches the left item's action, then marks the personal center view as needing a refresh.
	 */
	public void onClick(View paramView) {
		ActionRouter.route(this.adapter.activity, this.item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(this.adapter.view, true);
	}
}
