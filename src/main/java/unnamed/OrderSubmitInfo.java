/*
 * Holds one key and value pair; the constructor argument is not stored.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

public final class OrderSubmitInfo 
{

    public String key;

    public String value;
	public OrderSubmitInfo(WeShopOrderSubmitView weShopOrderSubmitView) {
	}

}
