/*
 * One list row holding up to two NewsItems; RowPairAdapter hides a slot whose item is null.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 一行中的左右两个商品项
 * 
 * */
public final class RowPair {

	public NewsItem leftItem;//左侧商品项对象 
	public NewsItem rightItem;//右侧商品项对象
	
	public RowPair(WeShopPersonalCenterView view) {
    }
}
