package unnamed;

import org.json.JSONObject;

/**
 * One conversation of the conversation list: its last message and how many are unread.
 */
public class LastMessageItem {
	public int id;
	public String title;
	public int unreadCount;
	public String content;
	public String time;
	public String imagePath;

	public LastMessageItem(JSONObject o) {
		id = o.optInt("id");
		title = o.optString("title", "");
		unreadCount = o.optInt("unreadCount");
		content = o.optString("content", "");
		time = o.optString("time", "");
		imagePath = o.optString("imagePath", "");
	}
}
