/*
 * Click listener for a type-4 personal-center row's bottom layout: routes the row's linkInfo
 * action through ActionRouter, then flags the personal-center view as needing a refresh.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 点击后跳到相应的界面
 * 
 * */
final class PersonalCenterActionClick	implements View.OnClickListener {
	private PersonalCenterAdapter adapter; //适配器
	private HomePageRow item;

	PersonalCenterActionClick(PersonalCenterAdapter adapter, HomePageRow item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		ActionRouter.route(this.adapter.activity, this.item.linkInfo.action, null);
		WeShopPersonalCenterView.setNeedRefresh(adapter.view, true);
	}
}
