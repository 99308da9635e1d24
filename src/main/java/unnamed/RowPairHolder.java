/*
 * Cached child views of one two-item row, filled by RowPairAdapter: a layout, image, title and
 * price for each of the left and right slots.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 商品行的控件
 * 
 * */
public final class RowPairHolder {
	LinearLayout leftLayout;
	ImageView leftImage;//商品图片
	ImageView rightImage;
	LinearLayout rightLayout;
	RowPairHolder(WeShopPersonalCenterView view) {
	}
	
	TextView leftTitle;//商品名称
	TextView rightTitle;
	TextView leftPrice;
	TextView rightPrice;
}
