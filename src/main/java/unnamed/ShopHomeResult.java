package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop home reply: the shop and its categories.
 */
public class ShopHomeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public Shop shop;
	public ArrayList categories = new ArrayList();

	public ShopHomeResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		shop = new Shop(reply.optJSONObject("shop"));
		JSONArray groups = reply.optJSONArray("categories");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			categories.add(new CategoryGroup(groups.optJSONObject(i)));
		}
	}

	/** The shop; params is the query that names it in the shop's requests. */
	public static class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String name = "";
		public String params = "";

		Shop(JSONObject o) {
			if (o != null) {
				id = o.optLong("id");
				name = o.optString("name", "");
				params = o.optString("params", "");
			}
		}
	}
}
