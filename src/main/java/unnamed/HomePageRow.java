/*
 * Parses one home-page row from JSON. An ImageInfo and a LinkInfo are always built, from an empty
 * object when the key is absent, so neither is null. Both read image URLs through urls(), which
 * returns an empty list for a missing array. Only LinkInfo leaves imageUrls null when its key is
 * absent, so callers can tell "no grid" apart from "empty grid".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a user's home page: type 3 shows a picture, type 4 a link with a picture grid.
 */
public class HomePageRow implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public AccountUser user;
	public String content = "";
	public ImageInfo imageInfo;
	public LinkInfo linkInfo;

	public HomePageRow(JSONObject o) {
		type = o.optInt("Type", 0);
		user = new AccountUser(o.optJSONObject("User"));
		content = o.optString("Content", "");
		JSONObject image = o.optJSONObject("ImageInfo");
		// The empty-object fallback keeps imageInfo non-null, with text "" and an empty URL list.
		imageInfo = new ImageInfo(image == null ? new JSONObject() : image);
		JSONObject link = o.optJSONObject("LinkInfo");
		linkInfo = new LinkInfo(link == null ? new JSONObject() : link);
	}

	static ArrayList urls(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			// optString gives "" for a missing element and the string form for an element that is
			// not a string.
			list.add(array.optString(i));
		}
		return list;
	}

	public static class ImageInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		public ArrayList imageUrls;
		public String text;
		public ActionItem action;

		ImageInfo(JSONObject o) {
			imageUrls = urls(o.optJSONArray("ImageUrls"));
			text = o.optString("Text", "");
			action = new ActionItem(o.optJSONObject("Action"));
		}
	}

	public static class LinkInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		public String text;
		public boolean showArrow;
		public ArrayList imageUrls;
		public ActionItem action;

		LinkInfo(JSONObject o) {
			text = o.optString("Text", "");
			showArrow = o.optBoolean("ShowArrow", false);
			// The key's presence decides the result. "ImageUrls": [] gives an empty list, a
			// missing key gives null, and a value that is not an array gives an empty list,
			// because optJSONArray then returns null.
			imageUrls = o.has("ImageUrls") ? urls(o.optJSONArray("ImageUrls")) : null;
			action = new ActionItem(o.optJSONObject("Action"));
		}
	}
}
