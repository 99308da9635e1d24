package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A section of a form page: a title, the action behind its "more" button and its items.
 */
public class MenuSection {
	public String title;
	public ActionItem action;
	public ArrayList items;

	public MenuSection(JSONObject o) {
		title = o.optString("title", "");
		action = o.optJSONObject("action") == null ? null : new ActionItem(o.optJSONObject("action"));
		items = ActionItem.parseList(o.optJSONArray("items"));
	}
}
