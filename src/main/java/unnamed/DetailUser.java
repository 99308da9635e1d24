package unnamed;

import org.json.JSONObject;

/**
 * The writer of a comment or repost; its action opens the writer's profile.
 */
public class DetailUser {
	public String name = "";
	public String avatarUrl = "";
	public ActionItem action;

	public DetailUser(JSONObject o) {
		if (o == null) {
			return;
		}
		name = o.optString("name", "");
		avatarUrl = o.optString("avatarUrl", "");
		if (o.optJSONObject("action") != null) {
			action = new ActionItem(o.optJSONObject("action"));
		}
	}
}
