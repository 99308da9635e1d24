/*
 * Click listener for a type-3 row's image: routes the row's imageInfo action through ActionRouter,
 * then flags the personal-center view as needing a refresh.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 点击图片后跳到相应的界面
 * 
 * */
final class PersonalCenterItemClick	implements View.OnClickListener {
	private PersonalCenterAdapter adapter; //适配器
	private HomePageRow item;

	PersonalCenterItemClick(PersonalCenterAdapter adapter, HomePageRow item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		ActionRouter.route(adapter.activity, item.imageInfo.action, null);
		WeShopPersonalCenterView.setNeedRefresh(adapter.view, true);
	}
}
