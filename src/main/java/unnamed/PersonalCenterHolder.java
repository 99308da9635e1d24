/*
 * Cached child views of a type-3 personal-center row, filled by PersonalCenterAdapter. priceView
 * shows the nickname, originalPriceView the content and countView imageInfo's text, while
 * actionIcon carries the click.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 个人中心列表项（类型3）的控件
 * 
 * */
public final class PersonalCenterHolder {
	View divider;//分隔线
	TextView nameView;
	RoundImageView avatar;//圆角笼罩控件 - 头像
	TextView priceView;
	LinearLayout tagLayout;
	TextView originalPriceView;
	TextView countView;
	LinearLayout actionLayout;//图片容器 
	ImageView actionIcon;//可点击的图片 
	
	PersonalCenterHolder(WeShopPersonalCenterView view) {
	}
}
