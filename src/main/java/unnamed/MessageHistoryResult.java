/*
 * Parses one reply into a status, page numbers and two lists. A section missing from the reply
 * keeps its default: zero page numbers or an empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply to a chat history request: a page of messages, newest first, and the pictures they
 * show.
 */
public class MessageHistoryResult {
	public JsonStatusParser status;
	public ArrayList messages = new ArrayList();
	public ArrayList pictures = new ArrayList();
	public PageInfo pageInfo = new PageInfo();

	public MessageHistoryResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject page = reply.optJSONObject("pageInfo");
		if (page != null) {
			// optInt without a default gives 0 for a missing key.
			pageInfo.pageCount = page.optInt("pageCount");
			pageInfo.pageIndex = page.optInt("pageIndex");
		}
		JSONArray array = reply.optJSONArray("messages");
		// The null check in the loop condition turns a missing array into zero passes.
		for (int i = 0; array != null && i < array.length(); i++) {
			messages.add(new ChatMessage(array.optJSONObject(i)));
		}
		array = reply.optJSONArray("pictures");
		for (int i = 0; array != null && i < array.length(); i++) {
			pictures.add(new MessagePicture(array.optJSONObject(i)));
		}
	}

	/**
	 * Both fields stay 0 when the reply has no pageInfo object.
	 */
	public static class PageInfo {
		public int pageCount;
		public int pageIndex;
	}
}
