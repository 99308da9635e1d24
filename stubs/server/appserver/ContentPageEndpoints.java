/*
 * Part of the server stand-in (see AppServer): the reader's article pages, a post with its
 * comments and reposts, and a person's profile with its feed and actions.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ContentPageEndpoints {
	private static final int COMMENT_PAGE = 3;
	private static final int FEED_PAGE = 2;

	private ContentPageEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/content/Html", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject article = byId(server.data.getJSONArray("articles"), params.get("ID"));
				JSONArray pages = article == null ? null : article.getJSONArray("pages");
				int page = AppServer.intParam(params, "CurrentPage", 1);
				if (pages == null || page < 1 || page > pages.length()) {
					return AppServer.status(false, "No such page");
				}
				String html = pages.getString(page - 1);
				if (AppServer.intParam(params, "ShowImg", 1) == 0) {
					html = html.replaceAll("<img[^>]*>", "");
				}
				if (AppServer.intParam(params, "NoOptimize", 0) == 0) {
					html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:"
							+ AppServer.intParam(params, "FontSize", 14) + "px;"
							+ (AppServer.intParam(params, "NightMode", 0) == 1 ? "background:#111;color:#ccc;" : "")
							+ "}</style></head><body>" + html + "</body></html>";
				}
				return AppServer.status(true, "").put("title", article.getString("title")).put("html", html)
						.put("orgUrl", article.optString("orgUrl", "")).put("pageCount", pages.length());
			}
		});
		server.register("/weibo/Detail", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject post = byId(server.data.getJSONArray("posts"), params.get("ID"));
				if (post == null) {
					return AppServer.status(false, "No such post");
				}
				return AppServer.status(true, "").put("weibo", new JSONObject().put("id", post.getString("id"))
						.put("title", post.getString("title")).put("content", post.getJSONArray("content")));
			}
		});
		server.register("/weibo/Comments", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject post = byId(server.data.getJSONArray("posts"), params.get("ID"));
				if (post == null) {
					return AppServer.status(false, "No such post");
				}
				JSONArray all = post.getJSONArray(AppServer.intParam(params, "Repost", 0) == 1 ? "reposts" : "comments");
				int page = AppServer.intParam(params, "CurrentPage", 1);
				JSONArray items = new JSONArray();
				for (int i = (page - 1) * COMMENT_PAGE; i < all.length() && i < page * COMMENT_PAGE; i++) {
					JSONObject comment = all.getJSONObject(i);
					JSONObject person = byId(server.data.getJSONArray("people"), comment.getString("personId"));
					items.put(new JSONObject().put("user", new JSONObject().put("name", person.getString("nickname"))
							.put("avatarUrl", person.getString("avatarUrl")).put("action", personAction(person, 1)))
							.put("content", new JSONArray().put(new JSONObject().put("text", comment.getString("text")))));
				}
				int total = (all.length() + COMMENT_PAGE - 1) / COMMENT_PAGE;
				JSONObject comments = new JSONObject().put("items", items);
				if (page < total) {
					comments.put("more", new JSONObject());
				}
				return AppServer.status(true, "").put("comments", comments)
						.put("paging", new JSONObject().put("page", page).put("total", total));
			}
		});
		server.register("/person/Detail", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject person = byId(server.data.getJSONArray("people"), params.get("ID"));
				if (person == null) {
					return AppServer.status(false, "No such person");
				}
				String id = person.getString("id");
				JSONObject info = new JSONObject().put("id", id).put("avatarUrl", person.getString("avatarUrl"))
						.put("nickname", person.getString("nickname")).put("male", person.getBoolean("male"))
						.put("area", person.getString("area")).put("signature", person.getString("signature"))
						.put("likes", count(person, "likes", "Likes")).put("flowers", count(person, "flowers", "Flowers"))
						.put("dislikes", count(person, "dislikes", "Dislikes"));
				JSONObject profile = new JSONObject().put("info", info).put("addFriend", addFriend(person));
				String postId = person.optString("postId", "");
				profile.put("action", new JSONObject().put("text", "Latest post").put("active", postId.length() > 0)
						.put("action", new JSONObject().put("type", 601).put("title", "Post").put("url", "/weibo/Detail")
								.put("extra", "ID=" + postId)));
				JSONArray all = person.getJSONArray("feeds");
				int page = AppServer.intParam(params, "FeedPage", 1);
				JSONArray items = new JSONArray();
				for (int i = (page - 1) * FEED_PAGE; i < all.length() && i < page * FEED_PAGE; i++) {
					JSONObject feed = new JSONObject(all.getJSONObject(i).toString());
					feed.put("avatarUrl", person.getString("avatarUrl")).put("userName", person.getString("nickname"));
					if (feed.has("postId")) {
						feed.put("action", new JSONObject().put("type", 601).put("title", "Post").put("url", "/weibo/Detail")
								.put("extra", "ID=" + feed.remove("postId")));
					}
					items.put(feed);
				}
				JSONObject feeds = new JSONObject().put("items", items);
				if (page * FEED_PAGE < all.length()) {
					feeds.put("more", personAction(person, page + 1));
				}
				return AppServer.status(true, "").put("title", person.getString("nickname")).put("profile", profile)
						.put("feeds", feeds);
			}
		});
		server.register("/person/Action", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject person = byId(server.data.getJSONArray("people"), params.get("ID"));
				String kind = String.valueOf(params.get("Kind"));
				if (person == null) {
					return AppServer.status(false, "No such person");
				}
				if (kind.equals("AddFriend")) {
					if (person.getBoolean("friend")) {
						return AppServer.status(false, "You are already friends");
					}
					person.put("friend", true);
					return AppServer.status(true, "Friend added").put("addFriend", addFriend(person));
				}
				String key = kind.equals("Like") ? "likes" : kind.equals("Flower") ? "flowers" : kind.equals("Dislike") ? "dislikes" : null;
				if (key == null) {
					return AppServer.status(false, "Unknown action " + kind);
				}
				person.put(key, person.getInt(key) + 1);
				return AppServer.status(true, kind + " sent").put("count", person.getInt(key));
			}
		});
	}

	private static JSONObject byId(JSONArray all, String id) throws Exception {
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("id").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject count(JSONObject person, String key, String label) throws Exception {
		return new JSONObject().put("count", person.getInt(key)).put("label", label);
	}

	private static JSONObject addFriend(JSONObject person) throws Exception {
		boolean friend = person.getBoolean("friend");
		return new JSONObject().put("text", friend ? "Friends" : "Add friend").put("active", !friend)
				.put("action", new JSONObject().put("sourceId", person.getString("id")));
	}

	private static JSONObject personAction(JSONObject person, int feedPage) throws Exception {
		return new JSONObject().put("type", 602).put("title", person.getString("nickname")).put("url", "/person/Detail")
				.put("extra", "ID=" + person.getString("id") + (feedPage > 1 ? "&FeedPage=" + feedPage : ""));
	}
}
