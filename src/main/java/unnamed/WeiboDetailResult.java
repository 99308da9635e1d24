/*
 * Parses a post-detail reply. The status block is read for every reply, but the post's id, title
 * and content list are filled only when a weibo object is present; otherwise they keep their empty
 * defaults.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply of a post's detail: the post's id, title and text.
 */
public class WeiboDetailResult {
	public JsonStatusParser status;
	public Weibo weibo = new Weibo();

	public WeiboDetailResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("weibo");
		if (o != null) {
			weibo.id = o.optString("id", "");
			weibo.title = o.optString("title", "");
			weibo.content = ContentPart.parseList(o.optJSONArray("content"));
		}
	}

	public static class Weibo {
		public String id = "";
		public String title = "";
		public ArrayList content = new ArrayList();
	}
}
