/*
 * Cached child views of a type-4 personal-center row, filled by PersonalCenterAdapter. titleView
 * shows the nickname, subtitleView the content and priceView linkInfo's text, while bannerLayout
 * carries the click.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.LayoutImageView;
import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 个人中心列表项（类型4）的控件
 * 
 * */
public final class PersonalCenterBannerHolder {
	
	View divider;//分割线 
	TextView nameView;//名称
	RoundImageView avatar;//圆角笼罩控件的头像
	TextView titleView;//标题
	TextView priceView;
	LinearLayout bannerLayout;//可点击的底部布局
	TextView subtitleView;//副标题
	ImageView arrowIcon;//箭头图标
	LayoutImageView imageGrid;//多图布局控件
	
	PersonalCenterBannerHolder(WeShopPersonalCenterView view) {
	}
}
