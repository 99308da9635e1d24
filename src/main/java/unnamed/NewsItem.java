package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a module list: its pictures, title, price (null when it has none) and action.
 */
public final class NewsItem {

	public List images = new ArrayList();
	public String title;
	public Price price;
	public ActionItem action;

	public NewsItem(JSONObject o) {
		JSONArray list = o.optJSONArray("images");
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(list.optString(i, ""));
		}
		if (images.isEmpty()) {
			images.add("");
		}
		title = o.optString("title", "");
		price = o.has("price") ? new Price(o.optDouble("price", 0)) : null;
		action = new ActionItem(o.optJSONObject("action"));
	}
}
