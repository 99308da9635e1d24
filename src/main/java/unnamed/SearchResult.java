/*
 * Parses one page of the item search: the status, the items through NewsItem.parseList, and the
 * page info.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the shop's item search.
 */
public class SearchResult {

	public JsonStatusParser status;
	public ArrayList items;
	public PageInfo pageInfo;

	public SearchResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		items = NewsItem.parseList(reply.optJSONArray("items"));
		pageInfo = new PageInfo(reply.optJSONObject("pageInfo"));
	}

	public static class PageInfo {
		public int totalPages;
		public boolean hasMore;

		/**
		 * Without a pageInfo object, totalPages is 0 and hasMore is false.
		 */
		PageInfo(JSONObject o) {
			if (o != null) {
				totalPages = o.optInt("totalPages");
				hasMore = o.optBoolean("hasMore");
			}
		}
	}
}
