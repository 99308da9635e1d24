package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A comment or repost of a post. An entry with a label is a row of the list itself.
 */
public class DetailEntry {
	public String label = "";
	public DetailUser user;
	public ArrayList contentParts;

	public DetailEntry(JSONObject o) {
		user = new DetailUser(o == null ? null : o.optJSONObject("user"));
		contentParts = ContentPart.parseList(o == null ? null : o.optJSONArray("content"));
	}
}
