/*
 * Reads one shop's id and fee info; a missing info object yields status 0 and an empty
 * description.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The shipping of one shop.
 */
public class ShippingFeeEntry {
	public long shopId;
	public ShippingFeeInfo info;

	public ShippingFeeEntry(JSONObject o) {
		shopId = o.optLong("shopId");
		info = new ShippingFeeInfo(o.optJSONObject("info"));
	}
}
