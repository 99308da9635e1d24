/*
 * Builds one order of the order list from a JSON object. Missing scalar fields take defaults, the
 * total becomes a Price, each "items" entry becomes an OrderItem, and the actions come from
 * ActionItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order of "my orders": the shop, its items, state, total and the actions it offers.
 */
public class OrderGroup {
	public long id;
	public String shopName;
	public String statusText;
	public long toUserId;
	public Price totalPrice;
	/**
	 * Starts empty, so an order without an "items" array still has a list to show.
	 */
	public ArrayList items = new ArrayList();
	public ArrayList actions;
	public ActionItem action;

	public OrderGroup(JSONObject o) {
		id = o.optLong("id");
		shopName = o.optString("shopName", "");
		statusText = o.optString("statusText", "");
		toUserId = o.optLong("toUserId");
		totalPrice = new Price(o.optJSONObject("totalPrice"));
		JSONArray array = o.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new OrderItem(array.optJSONObject(i)));
		}
		actions = ActionItem.parseList(o.optJSONArray("actions"));
		// action stays null when the key is missing; OrderItemClickListener checks for that null
		// before routing.
		if (o.optJSONObject("action") != null) {
			action = new ActionItem(o.optJSONObject("action"));
		}
	}
}
