/*
 * Parses one entry of a module page section from JSON. A missing text field becomes "", the items
 * go through ActionItem.parseList, and the nested icon, image and thumbnail objects get their own
 * small classes.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One tile, row or slide of a module page section: its picture, its texts and the actions it runs.
 */
public final class AlbumGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String title;
	public String subtitle;
	public String caption;
	public ArrayList items;
	public Icon icon;

	public AlbumGroup(JSONObject o) {
		imageUrl = o.optString("imageUrl", "");
		title = o.optString("title", "");
		subtitle = o.optString("subtitle", "");
		caption = o.optString("caption", "");
		items = ActionItem.parseList(o.optJSONArray("items"));
		// An Icon is always created; when "icon" is missing it keeps type 0 and a null image.
		icon = new Icon(o.optJSONObject("icon"));
	}

	public static final class Icon implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Image image;

		Icon(JSONObject o) {
			if (o != null) {
				type = o.optInt("type", 0);
				// An Image is built only when the "image" key is present, and otherwise stays
				// null.
				image = o.has("image") ? new Image(o.optJSONObject("image")) : null;
			}
		}
	}

	public static final class Image implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;
		public Thumbnail thumbnail;

		Image(JSONObject o) {
			url = o.optString("url", "");
			// thumbnail stays null unless the "thumbnail" key is present.
			thumbnail = o.has("thumbnail") ? new Thumbnail(o.optJSONObject("thumbnail")) : null;
		}
	}

	public static final class Thumbnail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String path;

		Thumbnail(JSONObject o) {
			path = o.optString("path", "");
		}
	}
}
