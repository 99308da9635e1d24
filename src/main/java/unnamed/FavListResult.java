package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: its groups (or rows when it has no groups), the number of pages, the page
 * size, its title and the category actions that it offers.
 */
public class FavListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public String title;
	public ArrayList groups = new ArrayList();
	public ArrayList rows = new ArrayList();
	public ArrayList categories;
	public int totalCount;
	public PageInfo pageInfo = new PageInfo();

	public FavListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		title = reply.optString("title", "");
		JSONArray array = reply.optJSONArray("groups");
		for (int i = 0; array != null && i < array.length(); i++) {
			groups.add(new GalleryGroup(array.optJSONObject(i)));
		}
		array = reply.optJSONArray("rows");
		for (int i = 0; array != null && i < array.length(); i++) {
			rows.add(new GalleryRow(array.optJSONObject(i)));
		}
		categories = ActionItem.parseList(reply.optJSONArray("categories"));
		totalCount = reply.optInt("totalCount", 1);
		JSONObject page = reply.optJSONObject("pageInfo");
		if (page != null) {
			pageInfo.pageSize = page.optInt("pageSize", 0);
		}
	}

	public static class PageInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int pageSize;
	}
}
