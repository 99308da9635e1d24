/*
 * Parses an item detail reply into four fixed blocks (product, link, more, mark) plus a gallery of
 * PictureItem entries. block substitutes an empty JSONObject for any missing block, so each nested
 * constructor always gets an object and falls back to empty strings, null actions and null
 * buttons. The static helpers action and button build an ActionItem or a Button only when their
 * key exists. All the classes are Serializable with fixed serialVersionUIDs.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The content of an item's detail page: the product, a link, a second button, the mark (favourite)
 * block and the picture gallery. Missing blocks are empty, never null.
 */
public class DetailData implements Serializable {

	private static final long serialVersionUID = 1L;

	public Product product;
	public Link link;
	public More more;
	public Mark mark;
	/**
	 * Empty, not null, when "gallery" is missing.
	 */
	public ArrayList gallery = new ArrayList();

	public DetailData(JSONObject o) {
		product = new Product(block(o, "product"));
		link = new Link(block(o, "link"));
		more = new More(block(o, "more"));
		mark = new Mark(block(o, "mark"));
		JSONArray pictures = o.optJSONArray("gallery");
		for (int i = 0; pictures != null && i < pictures.length(); i++) {
			gallery.add(new PictureItem(pictures.optJSONObject(i)));
		}
	}

	private static JSONObject block(JSONObject o, String name) {
		JSONObject b = o.optJSONObject(name);
		// Returning an empty object instead of null lets Product, Link, More and Mark read their
		// fields without null checks.
		return b == null ? new JSONObject() : b;
	}

	private static ActionItem action(JSONObject o) {
		// Uses has() rather than a null check, so a key that is present but not an object passes
		// null to ActionItem.
		return o.has("action") ? new ActionItem(o.optJSONObject("action")) : null;
	}

	private static Button button(JSONObject o, String name) {
		return o.has(name) ? new Button(o.optJSONObject(name)) : null;
	}

	public static class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String[] pictures;
		public String title, subtitle, summary, originalPrice, price, promotion, remark;
		public Button buyButton;

		Product(JSONObject o) {
			action = action(o);
			JSONArray list = o.optJSONArray("pictures");
			// The array length is 0 when "pictures" is absent, so the loop never runs and list is
			// never dereferenced while null. With three URLs it becomes a String[3], filled in
			// order.
			pictures = new String[list == null ? 0 : list.length()];
			for (int i = 0; i < pictures.length; i++) {
				pictures[i] = list.optString(i);
			}
			title = o.optString("title", "");
			subtitle = o.optString("subtitle", "");
			summary = o.optString("summary", "");
			originalPrice = o.optString("originalPrice", "");
			price = o.optString("price", "");
			promotion = o.optString("promotion", "");
			remark = o.optString("remark", "");
			buyButton = button(o, "buyButton");
		}
	}

	/**
	 * Missing keys leave visible and disabled false, style 0 and text "".
	 */
	public static class Button implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean visible, disabled;
		public int style;
		public String text;

		Button(JSONObject o) {
			visible = o.optBoolean("visible");
			disabled = o.optBoolean("disabled");
			style = o.optInt("style");
			text = o.optString("text", "");
		}
	}

	public static class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String title, intro, label;

		Link(JSONObject o) {
			action = action(o);
			title = o.optString("title", "");
			intro = o.optString("intro", "");
			label = o.optString("label", "");
		}
	}

	public static class More implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public Button button;

		More(JSONObject o) {
			action = action(o);
			button = button(o, "button");
		}
	}

	public static class Mark implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String text, imageUrl, icon;

		Mark(JSONObject o) {
			action = action(o);
			text = o.optString("text", "");
			imageUrl = o.optString("imageUrl", "");
			icon = o.optString("icon", "");
		}
	}
}
