/*
 * Parses a page of comments: the status, DetailEntry items and an optional more action under
 * comments, and page and total under paging.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a post's comments or reposts.
 */
public class CommentPageResult {
	public JsonStatusParser status;
	public Body body = new Body();
	public Paging paging = new Paging();

	public CommentPageResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject comments = reply.optJSONObject("comments");
		if (comments != null) {
			JSONArray items = comments.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++) {
				body.comments.items.add(new DetailEntry(items.optJSONObject(i)));
			}
			// more stays null when the reply has no more object.
			if (comments.optJSONObject("more") != null) {
				body.comments.more = new ActionItem(comments.optJSONObject("more"));
			}
		}
		JSONObject page = reply.optJSONObject("paging");
		if (page != null) {
			// Both paging values default to 1, whether paging or a single key is missing, so such
			// a reply reads as page 1 of 1.
			paging.page = page.optInt("page", 1);
			paging.total = page.optInt("total", 1);
		}
	}

	public static class Body {
		public FeedList comments = new FeedList();
	}

	public static class Paging {
		public int page = 1;
		public int total = 1;
	}
}
