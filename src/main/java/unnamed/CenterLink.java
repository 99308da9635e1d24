package unnamed;

import org.json.JSONObject;

/**
 * A link of the "my account" page: its title and the action it opens.
 */
public class CenterLink {
	public String title = "";
	public ActionItem action;

	public CenterLink(JSONObject o) {
		if (o == null) {
			o = new JSONObject();
		}
		title = o.optString("Title", "");
		action = new ActionItem(o.optJSONObject("Action"));
	}
}
