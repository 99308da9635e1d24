package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The reply to the conversation list request: a page of conversations and the number of pages.
 */
public class LastMessageResult {
	public JsonStatusParser status;
	public ArrayList items = new ArrayList();
	public int pageCount;

	public LastMessageResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		pageCount = reply.optInt("PageCount");
		JSONArray array = reply.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new LastMessageItem(array.optJSONObject(i)));
		}
	}
}
