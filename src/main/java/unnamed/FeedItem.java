/*
 * Parses one feed entry from JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One entry of a person's feed: a text with a picture or a link.
 */
public class FeedItem {
	/**
	 * Every string field defaults to "" when its key is missing.
	 */
	public String avatarUrl;
	public String userName;
	public String time;
	public String pictureUrl;
	public String content;
	public LinkInfo link;
	public ActionItem action;

	public FeedItem(JSONObject o) {
		avatarUrl = o.optString("avatarUrl", "");
		userName = o.optString("userName", "");
		time = o.optString("time", "");
		pictureUrl = o.optString("pictureUrl", "");
		content = o.optString("content", "");
		JSONObject l = o.optJSONObject("link");
		// link stays null without a "link" object; inside it, missing counts become 0 and missing
		// texts "".
		if (l != null) {
			link = new LinkInfo();
			link.text = l.optString("text", "");
			link.title = l.optString("title", "");
			link.imageUrl = l.optString("imageUrl", "");
			link.viewCount = l.optInt("viewCount", 0);
			link.commentCount = l.optInt("commentCount", 0);
		}
		// action stays null without an "action" object.
		if (o.optJSONObject("action") != null) {
			action = new ActionItem(o.optJSONObject("action"));
		}
	}
}
