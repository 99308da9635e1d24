package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply to the nearby shops request: a page of shops by distance, the paging, the screen's
 * title and the shop types to filter by.
 */
public class ShopsAroundResult {
	public JsonStatusParser status;
	public Paging paging;
	public ArrayList shops = new ArrayList();
	public ArrayList types = new ArrayList();
	public String title;

	public ShopsAroundResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		title = reply.optString("title", "");
		JSONObject page = reply.optJSONObject("paging");
		if (page != null) {
			paging = new Paging();
			paging.page = page.optInt("page");
			paging.total = page.optInt("total");
		}
		JSONArray array = reply.optJSONArray("shops");
		for (int i = 0; array != null && i < array.length(); i++) {
			shops.add(new ShopItem(array.optJSONObject(i)));
		}
		array = reply.optJSONArray("types");
		for (int i = 0; array != null && i < array.length(); i++) {
			types.add(new CityItem(array.optJSONObject(i)));
		}
	}

	public static class Paging {
		public int page;
		public int total;
	}
}
