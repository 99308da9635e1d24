package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a module list (AddressService.getListData): its rows and which page of how many it is.
 */
public final class ListResult {

	public JsonStatusParser status;
	public List items = new ArrayList();
	public Paging paging;

	public ListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONArray list = reply.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new NewsItem(list.optJSONObject(i)));
		}
		JSONObject page = reply.getObject("paging");
		if (page != null) {
			paging = new Paging();
			paging.page = page.optInt("page", 1);
			paging.pageCount = page.optInt("pageCount", 1);
		}
	}

	public static final class Paging {
		public int page;
		public int pageCount;
	}
}
