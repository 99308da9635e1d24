/*
 * Builds one product from one JSON object, and parseList turns a JSON array into a list of them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One product of a list: its pictures, title, price and the action that opens it.
 */
public class NewsItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList images = new ArrayList();
	public String title;
	public Price price;
	public ActionItem action;

	public NewsItem(JSONObject o) {
		JSONArray pictures = o.optJSONArray("images");
		for (int i = 0; pictures != null && i < pictures.length(); i++) {
			images.add(pictures.optString(i));
		}
		// images is never empty: a missing or empty array leaves one "" entry, so images.get(0) is
		// always possible. For "images": [] the list is [""].
		if (images.isEmpty()) {
			images.add("");
		}
		title = o.optString("title", "");
		// Price and action stay null when their key is absent.
		price = o.has("price") ? new Price(o.optJSONObject("price")) : null;
		action = o.has("action") ? new ActionItem(o.optJSONObject("action")) : null;
	}

	public static ArrayList parseList(JSONArray array) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new NewsItem(array.optJSONObject(i)));
		}
		return list;
	}
}
