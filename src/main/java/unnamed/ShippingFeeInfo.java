package unnamed;

import org.json.JSONObject;

/**
 * Status 1: a fee is due (description, fee); 0: free; -1: no delivery there.
 */
public class ShippingFeeInfo {
	public int status;
	public String description = "";
	public PriceText fee;

	public ShippingFeeInfo(JSONObject o) {
		if (o != null) {
			status = o.optInt("status");
			description = o.optString("description", "");
			if (o.optJSONObject("fee") != null) {
				fee = new PriceText(o.optJSONObject("fee"));
			}
		}
	}
}
