/*
 * Click listener for a row's left item: routes the NewsItem's action through ActionRouter with the
 * adapter's activity, then flags the personal-center view as needing a refresh.
 */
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

	RowPairLeftClick(RowPairAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		ActionRouter.route(this.adapter.activity, this.item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(this.adapter.view, true);
	}
}
