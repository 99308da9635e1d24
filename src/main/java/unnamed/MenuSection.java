package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of a form page (a title, the action behind its "more" button and its items), or a
 * reply that a form shows: whether the server took the request and its message.
 */
public class MenuSection implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;
	public ActionItem action;
	public ArrayList items;
	public JsonStatusParser result;

	public MenuSection(JSONObject o) {
		title = o.optString("title", "");
		action = o.optJSONObject("action") == null ? null : new ActionItem(o.optJSONObject("action"));
		items = ActionItem.parseList(o.optJSONArray("items"));
		result = new JsonStatusParser(o.optJSONObject("StatusInfo"));
	}
}
