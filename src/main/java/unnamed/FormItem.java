package unnamed;

import org.json.JSONObject;

/**
 * A titled item of a form page: a picture (sourceId is its address) or a group of check boxes.
 */
public class FormItem {
	public String title;
	public String sourceId;

	public FormItem(String title, String sourceId) {
		this.title = title;
		this.sourceId = sourceId;
	}

	public FormItem(JSONObject o) {
		this(o.optString("title", ""), o.optString("sourceId", ""));
	}
}
