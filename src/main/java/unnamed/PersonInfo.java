/*
 * Reads a person's profile from JSON with empty strings and false as defaults, and builds a Count
 * for each of likes, flowers and dislikes.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A person's profile: who they are and how many likes, flowers and dislikes they got.
 */
public class PersonInfo {
	public String id;
	public String avatarUrl;
	public String nickname;
	public String area;
	public String signature;
	public boolean male;
	public Count likes;
	public Count flowers;
	public Count dislikes;

	public PersonInfo(JSONObject o) {
		id = o.optString("id", "");
		avatarUrl = o.optString("avatarUrl", "");
		nickname = o.optString("nickname", "");
		area = o.optString("area", "");
		signature = o.optString("signature", "");
		male = o.optBoolean("male", false);
		likes = new Count(o.optJSONObject("likes"));
		flowers = new Count(o.optJSONObject("flowers"));
		dislikes = new Count(o.optJSONObject("dislikes"));
	}

	public static class Count {
		public int count;
		public String label = "";

		/**
		 * A missing count object leaves count at 0 and label empty instead of giving a null Count.
		 */
		Count(JSONObject o) {
			if (o != null) {
				count = o.optInt("count", 0);
				label = o.optString("label", "");
			}
		}
	}
}
