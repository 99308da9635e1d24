/*
 * Parses the profile reply: the status, the page title, the profile with its person info and two
 * buttons, and a feed list with its items and an optional "more" action.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reply of a person's profile page: the profile and one page of the person's feed.
 */
public class PersonDetailData {
	public JsonStatusParser result;
	public ItemInfo info = new ItemInfo();
	public Profile profile = new Profile();
	public FeedList feeds;

	public PersonDetailData(JsonResponse reply) {
		result = new JsonStatusParser(reply.getObject("StatusInfo"));
		info.title = reply.optString("title", "");
		JSONObject o = reply.optJSONObject("profile");
		if (o != null) {
			// A profile without "info" leaves info null, so callers must check it before reading
			// the person.
			profile.info = o.optJSONObject("info") == null ? null : new PersonInfo(o.optJSONObject("info"));
			profile.addFriend = ButtonItem.parse(o.optJSONObject("addFriend"));
			profile.action = ButtonItem.parse(o.optJSONObject("action"));
		}
		o = reply.optJSONObject("feeds");
		if (o != null) {
			// feeds stays null when the reply has no "feeds" object, while an empty object still
			// creates a FeedList.
			feeds = new FeedList();
			JSONArray items = o.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++) {
				feeds.items.add(new FeedItem(items.optJSONObject(i)));
			}
			if (o.optJSONObject("more") != null) {
				feeds.more = new ActionItem(o.optJSONObject("more"));
			}
		}
	}

	public static class Profile {
		public PersonInfo info;
		public ButtonItem addFriend;
		public ButtonItem action;
	}
}
