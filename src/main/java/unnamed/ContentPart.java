package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A piece of a post's text; a piece with an action is a link.
 */
public class ContentPart {
	public String text = "";
	public ActionItem action;

	public static ArrayList parseList(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			ContentPart part = new ContentPart();
			part.text = o.optString("text", "");
			if (o.optJSONObject("action") != null) {
				part.action = new ActionItem(o.optJSONObject("action"));
			}
			list.add(part);
		}
		return list;
	}
}
