package unnamed;

import org.json.JSONObject;

/**
 * One message of a chat; id 0 is the history's "load more" row.
 */
public class ChatMessage {
	public int id;
	public String uid = "";
	public boolean fromSelf;
	public String avatarUrl = "";
	public String content = "";
	public String time = "";
	public int pictureId;

	public ChatMessage() {
	}

	public ChatMessage(JSONObject o) {
		id = o.optInt("id");
		uid = o.optString("uid", "");
		fromSelf = o.optBoolean("fromSelf");
		avatarUrl = o.optString("avatarUrl", "");
		content = o.optString("content", "");
		time = o.optString("time", "");
		pictureId = o.optInt("pictureId");
	}
}
