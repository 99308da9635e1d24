/*
 * Parses a comment reply into a status, one Comment per entry of comments and totalCount, which is
 * 0 when absent; a missing comments array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of comments and the number of all comments.
 */
public class CommentListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public ArrayList comments = new ArrayList();
	public int totalCount;

	public CommentListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONArray list = reply.optJSONArray("comments");
		for (int i = 0; list != null && i < list.length(); i++) {
			comments.add(new Comment(list.optJSONObject(i)));
		}
		totalCount = reply.optInt("totalCount");
	}

	/**
	 * Comment is Serializable because it sits in the serializable comments list.
	 */
	public static class Comment implements Serializable {
		private static final long serialVersionUID = 1L;
		public String author, content, time;

		/**
		 * Missing author, content or time become empty strings, never null.
		 */
		Comment(JSONObject o) {
			author = o.optString("author", "");
			content = o.optString("content", "");
			time = o.optString("time", "");
		}
	}
}
