package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product as lists show one: pictures, title, price and the action that opens it.
 */
public class NewsItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList imageUrls = new ArrayList();
	public String title = "";
	public Price price;
	public ActionItem action;

	public NewsItem(JSONObject o) {
		JSONArray urls = o.optJSONArray("ImageUrls");
		for (int i = 0; urls != null && i < urls.length(); i++) {
			imageUrls.add(urls.optString(i));
		}
		title = o.optString("Title", "");
		price = new Price(o.optString("Price", ""));
		action = new ActionItem(o.optJSONObject("Action"));
	}

	public static class Price implements Serializable {

		private static final long serialVersionUID = 1L;

		private String text;

		public Price(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
