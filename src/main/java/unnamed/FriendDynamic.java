package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friends' feed. Its type picks the row: 0 plain, 1 text with pictures, 2 with
 * video and counters, 3 with a link and a picture grid, 4 with a shared item.
 */
public class FriendDynamic implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public String avatarUrl;
	public String nickname;
	public String time;
	public String location;
	public String content;
	public ArrayList images = new ArrayList();
	public boolean hasVideo;
	public int likeCount;
	public int commentCount;
	public int shareCount;
	public String coverUrl;
	public String shareTitle;

	public FriendDynamic(JSONObject o) {
		type = o.optInt("type");
		avatarUrl = o.optString("avatarUrl", "");
		nickname = o.optString("nickname", "");
		time = o.optString("time", "");
		location = o.optString("location", "");
		content = o.optString("content", "");
		JSONArray array = o.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.optString(i));
		}
		hasVideo = o.optBoolean("hasVideo");
		likeCount = o.optInt("likeCount");
		commentCount = o.optInt("commentCount");
		shareCount = o.optInt("shareCount");
		coverUrl = o.optString("coverUrl", "");
		shareTitle = o.optString("shareTitle", "");
	}
}
