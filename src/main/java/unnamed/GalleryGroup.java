/*
 * Builds one list entry from JSON, and a missing string key falls back to "". Info, Coords, Detail
 * and its three Entry objects are created at field initialization, so the JSON constructor only
 * overwrites the parts that appear in the input. The no-argument constructor leaves every field at
 * these defaults.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list page shown with its image: its actions, its place on a map and, for a shake
 * result, the details of the event, product or post that it is.
 */
public class GalleryGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id = "";
	public String title = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();
	public Info info = new Info();
	public Detail detail = new Detail();

	public GalleryGroup() {
	}

	public GalleryGroup(JSONObject o) {
		id = o.optString("id", "");
		title = o.optString("title", "");
		imageUrl = o.optString("imageUrl", "");
		actions = ActionItem.parseList(o.optJSONArray("actions"));
		// Coordinates sit two levels deep, under info and then coords. If either level is missing,
		// latitude and longitude stay "".
		JSONObject coords = o.optJSONObject("info") == null ? null : o.optJSONObject("info").optJSONObject("coords");
		if (coords != null) {
			info.coords.latitude = coords.optString("latitude", "");
			info.coords.longitude = coords.optString("longitude", "");
		}
		JSONObject d = o.optJSONObject("detail");
		// Without a detail object the three entries keep their defaults. With one, a kind missing
		// from it still gets an Entry whose fields are "" and false, because Entry(null) returns
		// early.
		if (d != null) {
			detail.event = new Entry(d.optJSONObject("event"));
			detail.product = new Entry(d.optJSONObject("product"));
			detail.post = new Entry(d.optJSONObject("post"));
		}
	}

	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public Coords coords = new Coords();
	}

	public static class Coords implements Serializable {
		private static final long serialVersionUID = 1L;
		public String latitude = "";
		public String longitude = "";
	}

	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public Entry event = new Entry(null);
		public Entry product = new Entry(null);
		public Entry post = new Entry(null);
	}

	/** An event, product or post: each kind reads its own fields. */
	public static class Entry implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public boolean active;
		public String subtitle = "";
		public String description = "";
		public String price = "";
		public String avatarUrl = "";
		public String author = "";
		public String content = "";

		/**
		 * A null object leaves every field at its default, "" or false; the initial entries in
		 * Detail rely on this.
		 */
		Entry(JSONObject o) {
			if (o == null) {
				return;
			}
			imageUrl = o.optString("imageUrl", "");
			title = o.optString("title", "");
			active = o.optBoolean("active", false);
			subtitle = o.optString("subtitle", "");
			description = o.optString("description", "");
			price = o.optString("price", "");
			avatarUrl = o.optString("avatarUrl", "");
			author = o.optString("author", "");
			content = o.optString("content", "");
		}
	}
}
