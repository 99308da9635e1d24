/*
 * Parses a shop detail reply: status always, and the shop only when a "shop" object is present,
 * otherwise shop stays null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The reply to a shop detail request.
 */
public class ShopDetailResult {
	public JsonStatusParser status;
	public ShopItem shop;

	public ShopDetailResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("shop");
		if (o != null) {
			shop = new ShopItem(o);
		}
	}
}
