package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One row of a list page: an HTML title, an image or thumbnail, its actions and its kind. */
public class GalleryRow implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id = "";
	public String title = "";
	public String imageUrl = "";
	public String thumbUrl = "";
	public ArrayList actions = new ArrayList();
	public int rowType;

	public GalleryRow() {
	}

	public GalleryRow(JSONObject o) {
		id = o.optString("id", "");
		title = o.optString("title", "");
		imageUrl = o.optString("imageUrl", "");
		thumbUrl = o.optString("thumbUrl", "");
		actions = ActionItem.parseList(o.optJSONArray("actions"));
		rowType = o.optInt("rowType", 0);
	}
}
