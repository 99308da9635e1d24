/*
 * Row model for one payment method: the displayed name and the type that picks its logo and pay
 * flow.
 */
package unnamed;

import cqmsw.zsq.client3790805.WeShopPayActivity;

public final class PayMethodItem {
	public PayMethodItem(WeShopPayActivity weShopPayActivity, String name, int payType) {
		this.name = name;
		this.type = payType;
	}

	String name;
	int type;
}
