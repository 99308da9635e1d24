package unnamed;

import org.json.JSONObject;

/**
 * A titled item of a form page: a picture (sourceId is its address) or a group of check boxes.
 */
public class ActionItem2 {
	public String title;
	public String sourceId;

	public ActionItem2(String title, String sourceId) {
		this.title = title;
		this.sourceId = sourceId;
	}

	public ActionItem2(JSONObject o) {
		this(o.optString("title", ""), o.optString("sourceId", ""));
	}
}
