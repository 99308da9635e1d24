package unnamed;

import org.json.JSONObject;

/**
 * The server's price for an item, a count and a delivery address: the amount its offer takes off
 * for that count (count 0 when none applies) and the freight.
 */
public class PriceResult {

	public JsonStatusParser status;
	public ItemPrice price = new ItemPrice();
	public Freight freight;

	public PriceResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("price");
		if (o != null) {
			price.count = o.optInt("count");
			price.unitPrice = new PriceText(o.optJSONObject("unitPrice"));
		}
		o = reply.optJSONObject("freight");
		if (o != null) {
			freight = new Freight();
			freight.fee = new PriceText(o.optJSONObject("fee"));
		}
	}

	public static class ItemPrice {
		public int count;
		public PriceText unitPrice;
	}

	public static class Freight {
		public PriceText fee;
	}
}
