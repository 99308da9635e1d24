/*
 * Reads one bought item from JSON; missing ids become 0 and missing texts become empty strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One bought item of an order.
 */
public class OrderItem {
	public long itemId;
	public long orderId;
	public String name;
	public String imagePath;

	public OrderItem(JSONObject o) {
		itemId = o.optLong("itemId");
		orderId = o.optLong("orderId");
		name = o.optString("name", "");
		imagePath = o.optString("imagePath", "");
	}
}
