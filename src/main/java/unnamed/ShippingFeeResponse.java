package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The shipping of each shop of a cart to one city.
 */
public class ShippingFeeResponse {

	public JsonStatusParser status;
	public ArrayList entries = new ArrayList();

	public ShippingFeeResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONArray all = reply.optJSONArray("entries");
		for (int i = 0; all != null && i < all.length(); i++) {
			entries.add(new ShippingFeeEntry(all.optJSONObject(i)));
		}
	}
}
